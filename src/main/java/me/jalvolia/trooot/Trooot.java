/*
 * Registers one horn block, its matching block item and one fog horn sound event under the mod's
 * namespace, through three deferred registers held as static fields. The static fields only
 * describe the entries and their suppliers, while the constructor attaches each register to the
 * mod event bus so the loader builds the entries during registry setup.
 */
package me.jalvolia.trooot;

import me.jalvolia.trooot.block.HornBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(Trooot.MOD_ID)
public class Trooot {

    public static final String MOD_ID = "trooot";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);

    public static final RegistryObject<Block> HORN = BLOCKS.register("horn",
            () -> new HornBlock(BlockBehaviour.Properties.m_284310_()));
    /**
     * HORN.get() sits inside the supplier so it runs only at item registration, after the block
     * exists; calling it at class load would fail.
     */
    public static final RegistryObject<Item> HORN_ITEM = ITEMS.register("horn",
            () -> new BlockItem(HORN.get(), new Item.Properties()));
    /**
     * The sound's registry name and its ResourceLocation both resolve to trooot:fog_horn_blare.
     */
    public static final RegistryObject<SoundEvent> FOG_HORN_BLARE_SOUND = SOUND_EVENTS.register("fog_horn_blare",
            () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "fog_horn_blare")));

    public Trooot() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // If a register is not attached here, none of its entries ever reach the game registries.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        SOUND_EVENTS.register(bus);
    }
}
