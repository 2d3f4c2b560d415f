/*
 * A block keeps a POWERED flag and plays FOG_HORN_BLARE_SOUND only when a neighbour update finds
 * the m_276867_ result true while the stored flag is false. Placement seeds the flag from the same
 * query, and each mismatch makes the update handler write the new state back.
 */
package me.jalvolia.trooot.block;

import me.jalvolia.trooot.Trooot;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

public class HornBlock extends Block {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public HornBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Seeding POWERED from m_276867_ lets a horn placed beside an active signal start powered,
        // so it stays silent until the signal drops and rises again.
        return this.m_49966_().m_61124_(POWERED, context.m_43725_().m_276867_(context.m_8083_()));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
        // Equal values mean no change. Stored false with the query true plays the sound, then
        // stores true; stored true with the query false stores false silently.
        var powered = pState.m_61143_(POWERED);
        // Only the rising edge of the redstone signal sounds the horn
        if (powered != pLevel.m_276867_(pPos))
            if (!powered) {
                playSound(pLevel, pPos);
                pLevel.m_7731_(pPos, pState.m_61122_(POWERED), 2);
            } else {
                // Recording the falling edge re-arms the horn for the next rise.
                pLevel.m_7731_(pPos, pState.m_61122_(POWERED), 2);
            }
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
    }

    void playSound(Level world, BlockPos pos) {
        // When f_46443_ is set nothing plays.
        if (world.f_46443_) {
            return;
        }

        world.m_214150_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                Trooot.FOG_HORN_BLARE_SOUND.get(), SoundSource.BLOCKS, 20.0f, 1.0f, 0L);
    }
}
