/*
 * Creates a deferred item registry under the arthys_elemental_engine namespace and registers one
 * item, testtool, built from TesttoolItem.
 */
package net.obvibex.elemental_engine.init;

import net.obvibex.elemental_engine.item.TesttoolItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArthysElementalEngineModItems {
    /**
     * Entries are registered only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "arthys_elemental_engine");
    public static final RegistryObject<Item> TESTTOOL = REGISTRY.register("testtool", () -> new TesttoolItem());
}
