/*
 * Runs one confirm step on the player's open mod menu, and only while the player's LianGu variable
 * is false. It first checks the slots: QIJIA_GU_GU_FANG must be in slot 8, exactly one each of
 * YUANQI_GU_4, XI_GU_3 and YINGQIGU must be in slots 0 to 2, and slots 3 to 7 must be empty. On a
 * match, each input slot i whose stack carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment
 * is copied into slot i+10. Slots 0 to 7 are then cleared, two scoreboard scores are zeroed, three
 * player variables are set, and a brief LGKE effect is applied. Every slot read goes through the
 * player's containerMenu, so nothing happens unless that menu implements
 * VeldeniaModMenus.MenuAccessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields. All state it reads or writes lives in the entity's PLAYER_VARIABLES attachment,
 * the open menu's slots and the level scoreboard.
 */
public class QijiaGuGuFang1Procedure {
    /**
     * Does the whole check-then-apply sequence in one call. world is only used to resolve the two
     * enchantments from its registry, and entity must be the player who has the menu open.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity returns before any attachment, menu or scoreboard access.
        if (entity == null)
            return;
        // If LianGu is already true, the procedure ends here without touching slots, scores or
        // variables.
        if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
            // Every slot read falls back to ItemStack.EMPTY when the entity is not a player or the
            // menu is not a MenuAccessor. An empty stack's item is air, so slot 8 then fails to
            // match and the whole gate is false. For slots 3 to 7, testing for the air item
            // together with a count of 0 accepts only empty slots. For slots 0 to 2, the count
            // must be exactly 1, so a stack of 2 YUANQI_GU_4 fails.
            if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
					? _mCldCheck1.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIJIA_GU_GU_FANG.get()
                    && (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3
							? _mCldCheck3.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YUANQI_GU_4.get() && (getAmountInGUISlot(entity, 0) == 1))
                    && (((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5
							? _mCldCheck5.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XI_GU_3.get() && (getAmountInGUISlot(entity, 1) == 1))
                    && (((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck7
							? _mCldCheck7.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YINGQIGU.get() && (getAmountInGUISlot(entity, 2) == 1))
                    && (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck9
							? _mCldCheck9.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3) == 0))
                    && (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck11
							? _mCldCheck11.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4) == 0))
                    && (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck13
							? _mCldCheck13.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0))
                    && (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck15
							? _mCldCheck15.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0))
                    && (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17
							? _mCldCheck17.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0)))) {
                // This is a nonzero-level test. An empty stack reports level 0 for every
                // enchantment, so only stacks carrying ben_ming_gu or lian_gu_shi_bao_liu at level
                // 1 or higher pass. Each lookupOrThrow/getOrThrow call throws if the registry or
                // enchantment key is missing from the world's registry access.
                if (((((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck19
                        ? _mCldCheck19.getSlots().get(0).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck21
                        ? _mCldCheck21.getSlots().get(0).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // The player and menu test is repeated here so that _player and _menu are
                    // bound for the transfer below.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        // copy() gives slot 10 its own stack. Without it, slot 0 and slot 10 would
                        // share one object, and clearing slot 0 later would not separate them.
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23
                                ? _mCldCheck23.getSlots().get(0).getItem()
                                : ItemStack.EMPTY))).copy();
                        // The count is read again from slot 0. After the gate it is 1 for slots 0
                        // to 2, so the copy holds one item.
                        _setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held is pushed back to the player's inventory first, so
						// the set on the next line does not destroy it. If slot 10 was empty, an
						// empty copy is passed.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Example: slot 0 holds one YUANQI_GU_4 with ben_ming_gu at level 1, and
						// slot 10 holds a stack X. X goes back to the inventory, slot 10 becomes a
						// one-item YUANQI_GU_4, and slot 0 is emptied later in the clearing steps.
						_menu.getSlots().get(10).set(_setstack);
                        // Sends the changed slots to the client so both sides agree before the
                        // next slot is processed.
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Same enchantment test for the stack in slot 1, which the gate fixed as one
                // XI_GU_3.
                if (((((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck24
                        ? _mCldCheck24.getSlots().get(1).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck26
                        ? _mCldCheck26.getSlots().get(1).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // Transfers slot 1's stack into slot 11, returning slot 11's previous content
                    // to the inventory first.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck28
                                ? _mCldCheck28.getSlots().get(1).getItem()
                                : ItemStack.EMPTY))).copy();
                        // The count again comes from the source slot, here slot 1.
                        _setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Same enchantment test for slot 2, which the gate fixed as one YINGQIGU.
                if (((((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck29
                        ? _mCldCheck29.getSlots().get(2).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck31
                        ? _mCldCheck31.getSlots().get(2).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // Transfers slot 2's stack into slot 12, using the same copy, return and set
                    // order as for slot 0.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck33
                                ? _mCldCheck33.getSlots().get(2).getItem()
                                : ItemStack.EMPTY))).copy();
                        _setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Slots 3 to 7 use the same rule, each writing to its slot number plus 10. The
                // gate required these slots to be empty, and an empty stack reports level 0.
                if (((((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck34
                        ? _mCldCheck34.getSlots().get(3).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck36
                        ? _mCldCheck36.getSlots().get(3).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // Transfer of slot 3 into slot 13, with the old slot-13 content returned to
                    // the inventory first.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck38
                                ? _mCldCheck38.getSlots().get(3).getItem()
                                : ItemStack.EMPTY))).copy();
                        _setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Same enchantment test for slot 4.
                if (((((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck39
                        ? _mCldCheck39.getSlots().get(4).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck41
                        ? _mCldCheck41.getSlots().get(4).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // Transfer of slot 4 into slot 14.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck43
                                ? _mCldCheck43.getSlots().get(4).getItem()
                                : ItemStack.EMPTY))).copy();
                        _setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Same enchantment test for slot 5.
                if (((((entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck44
                        ? _mCldCheck44.getSlots().get(5).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck46
                        ? _mCldCheck46.getSlots().get(5).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // Transfer of slot 5 into slot 15.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck48
                                ? _mCldCheck48.getSlots().get(5).getItem()
                                : ItemStack.EMPTY))).copy();
                        _setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Same enchantment test for slot 6.
                if (((((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck49
                        ? _mCldCheck49.getSlots().get(6).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck51
                        ? _mCldCheck51.getSlots().get(6).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // Transfer of slot 6 into slot 16.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck53
                                ? _mCldCheck53.getSlots().get(6).getItem()
                                : ItemStack.EMPTY))).copy();
                        _setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
                // Same enchantment test for slot 7, the last input slot checked.
                if (((((entity instanceof Player _plrCldCheck54 && _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck54
                        ? _mCldCheck54.getSlots().get(7).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                        || ((((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck56
                        ? _mCldCheck56.getSlots().get(7).getItem()
                        : ItemStack.EMPTY)).getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) world
						.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
						.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
                    // Transfer of slot 7 into slot 17, the highest slot index this procedure
                    // writes.
                    if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                        ItemStack _setstack = (((entity instanceof Player _plrCldCheck58 && _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck58
                                ? _mCldCheck58.getSlots().get(7).getItem()
                                : ItemStack.EMPTY))).copy();
                        _setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
                        _player.containerMenu.broadcastChanges();
                    }
                }
				// Clearing has to come after all eight transfers, because the transfers read these
				// same slots. Slot 8, which holds QIJIA_GU_GU_FANG, is not cleared.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
				// Clears slot 1, which held the XI_GU_3.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
				// Clears slot 2, which held the YINGQIGU.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
				// Slots 3 to 7 are cleared the same way, each followed by its own broadcast.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Slot 7 is the last input slot cleared.
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
                    _player.containerMenu.broadcastChanges();
                }
                {
                    // The score belongs to the entity's scoreboard name, on the scoreboard of the
                    // level it is in.
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    // The objective is looked up by this exact name. Any other code that reads the
                    // score must use the same string.
                    Objective _so = _sc.getObjective("中途加材料1");
                    // Missing objectives are created on demand with dummy criteria, integer
                    // rendering, automatic display update and no number format. The display name
                    // is the objective name itself.
                    if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
								null);
                    // Creates the score entry if this entity has none yet, then sets it to 0.
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                }
                {
                    // Same lookup, creation and zeroing for the second objective, 中途加材料2.
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("中途加材料2");
                    if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
								null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                }
                // The attached PlayerVariables object is modified in place. markSyncDirty marks it
                // so the changed fields are synced.
                VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				// LianGuJinDu is reset to 0.
				_vars.LianGuJinDu = 0;
                _vars.markSyncDirty();
				// lg_ke is reset to 0.
				_vars.lg_ke = 0;
                _vars.markSyncDirty();
				// GuFang is set to the fixed value 574.
				_vars.GuFang = 574;
                _vars.markSyncDirty();
                // Only non-client living entities get the effect. The instance lasts 2 ticks at
                // amplifier 1 (level II), is not ambient, and shows no particles.
                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
            }
        }
    }

    /**
     * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
     * when the entity is not a player or the open menu is another type.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1) {
            ItemStack itemStack = _mCldCheck1.getSlots().get(sltid).getItem();
            // This is a null guard. An empty slot still yields a stack, and its count is 0.
            if (itemStack != null) {
                return itemStack.getCount();
            }
        }
        // The fallback of 0 matches what the gate expects for empty slots 3 to 7, so a missing
        // menu can never produce a count of 1 for slots 0 to 2.
        return 0;
    }
}
