/*
 * Completes one fixed recipe in the player's open VeldeniaModMenus.MenuAccessor menu. It runs when
 * the player's LianGu flag is off, slot 8 holds NING_SHI_GU_GU_FANG, and slots 0 to 7 hold exactly
 * one SHIZHUOGU, one JISHIGU and one SHIZHUOGU followed by five empty slots. Each input that
 * carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment is first copied into its output slot,
 * 10 to 17, and then all eight inputs are emptied. After that it zeroes the player's score on a
 * dummy scoreboard objective, resets LianGuJinDu and lg_ke, stores 522 in GuFang and gives a short
 * LGKE effect on the server. getAmountInGUISlot supplies every stack count that execute reads.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Finishes a crafting recipe in a VeldeniaModMenus.MenuAccessor menu. Slot 8 holds the recipe
 * item, slots 0 to 7 are inputs, and slots 10 to 17 receive preserved inputs. Every slot index
 * used here assumes the open menu has at least 18 slots, or List.get throws.
 */
public class NingShiGuGuFang2Procedure {
	/**
	 * Changes nothing unless entity is a Player whose open menu is a MenuAccessor. For any other
	 * entity every slot read yields ItemStack.EMPTY, whose item is air, so the slot 8 test fails.
	 * All results are side effects: slot writes, inventory inserts, a score, player variables and
	 * a mob effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any attachment or menu access.
		if (entity == null)
			return;
		// The recipe runs only while LianGu is false; when it is true nothing in the menu changes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Recipe gate. Slot 8 is tested by item only, so a NING_SHI_GU_GU_FANG stack of any
			// size passes. Slots 0 to 2 must each hold exactly one item of the named kind, so a
			// stack of two SHIZHUOGU in slot 0 fails. Slots 3 to 7 must be empty, tested as air
			// with a count of zero. Slot 9 is never read anywhere in this method.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NING_SHI_GU_GU_FANG.get()) && (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.SHIZHUOGU.get() && (getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JISHIGU.get() && (getAmountInGUISlot(entity, 1) == 1))))
					&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHIZHUOGU.get() && (getAmountInGUISlot(entity, 2) == 1))
							&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3) == 0))
									&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4) == 0))
											&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(5).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0))
													&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(6).getItem() : ItemStack.EMPTY)
															.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0))
															&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(7).getItem() : ItemStack.EMPTY)
																	.getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0))))))))) {
				// Preserves slot 0 when its stack has a nonzero level of either the ben_ming_gu or
				// the lian_gu_shi_bao_liu enchantment. Both keys are looked up in the world's
				// enchantment registry on every call, and lookupOrThrow and getOrThrow throw if
				// the registry or the key is absent. That aborts the method here, before any slot
				// has been changed.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					// Re-matches the player and menu so that _plr1 and _mTarget are bound for the
					// writes below; the gate has already required both.
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						// The copy is taken before slot 0 is cleared further down. Read after the
						// clear, it would be an empty stack, so every preservation block must stay
						// ahead of the clearing steps.
						ItemStack _sltItem10 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// Sets the copy's size to slot 0's current count, which the gate fixed at
						// 1, so a single item is preserved.
						_sltItem10.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 is handed back to the player's
						// inventory before it is overwritten, so an item preserved earlier is not
						// lost. Passing a copy keeps the slot's own stack object out of the
						// insert.
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(10).getItem().copy());
						// Puts the preserved stack into slot 10, replacing the stack just returned
						// to the player.
						_mTarget.getSlots().get(10).set(_sltItem10);
						// Sends the changed slots to the client after each write, not once at the
						// end.
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same enchantment test for slot 1, whose stack goes to slot 11; input slot n
				// always pairs with output slot n plus 10.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						// Copied while slot 1 still holds its JISHIGU, before the clearing steps
						// below.
						ItemStack _sltItem19 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_sltItem19.setCount(getAmountInGUISlot(entity, 1));
						// The old content of slot 11 is returned to the inventory before the
						// overwrite, as for slot 10.
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(11).getItem().copy());
						_mTarget.getSlots().get(11).set(_sltItem19);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Slot 2, the second SHIZHUOGU in the gate's layout, maps to slot 12 by the same
				// test.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						// The copy is sized from slot 2's count, which the gate requires to be 1.
						ItemStack _sltItem28 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_sltItem28.setCount(getAmountInGUISlot(entity, 2));
						// The previous content of slot 12 goes back to the player before the new
						// stack replaces it.
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(12).getItem().copy());
						_mTarget.getSlots().get(12).set(_sltItem28);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 maps to slot 13 by the same two-enchantment test.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						ItemStack _sltItem37 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_sltItem37.setCount(getAmountInGUISlot(entity, 3));
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(13).getItem().copy());
						_mTarget.getSlots().get(13).set(_sltItem37);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Slot 4 maps to slot 14 by the same test.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						ItemStack _sltItem46 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_sltItem46.setCount(getAmountInGUISlot(entity, 4));
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(14).getItem().copy());
						_mTarget.getSlots().get(14).set(_sltItem46);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Slot 5 maps to slot 15 by the same test.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						ItemStack _sltItem55 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_sltItem55.setCount(getAmountInGUISlot(entity, 5));
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(15).getItem().copy());
						_mTarget.getSlots().get(15).set(_sltItem55);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Slot 6 maps to slot 16 by the same test.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						ItemStack _sltItem64 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_sltItem64.setCount(getAmountInGUISlot(entity, 6));
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(16).getItem().copy());
						_mTarget.getSlots().get(16).set(_sltItem64);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Slot 7 maps to slot 17, the last output slot and the highest index this method
				// touches.
				if (((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget ? _mTarget.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
						ItemStack _sltItem73 = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSltTarget ? _mSltTarget.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_sltItem73.setCount(getAmountInGUISlot(entity, 7));
						_plr1.getInventory().placeItemBackInInventory(_mTarget.getSlots().get(17).getItem().copy());
						_mTarget.getSlots().get(17).set(_sltItem73);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Consumes the inputs. Slots 0 to 7 are emptied one at a time, each followed by a
				// sync. Slot 8 is never cleared, so the recipe item stays in the menu for the next
				// run.
				if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(0).set(ItemStack.EMPTY);
					_plr2.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(1).set(ItemStack.EMPTY);
					_plr3.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(2).set(ItemStack.EMPTY);
					_plr4.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(3).set(ItemStack.EMPTY);
					_plr5.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(4).set(ItemStack.EMPTY);
					_plr6.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(5).set(ItemStack.EMPTY);
					_plr7.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(6).set(ItemStack.EMPTY);
					_plr8.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
					_mTarget.getSlots().get(7).set(ItemStack.EMPTY);
					_plr9.containerMenu.broadcastChanges();
				}
				{
					// Finds the scoreboard objective by its literal name. When it is absent, the
					// objective is created with the dummy criterion, integer display and an
					// auto-updating display name, so the score write below never meets a null
					// objective.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name rather than by the entity
					// object. It is created if needed and set to 0 whatever it held before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each of these three blocks fetches the same attachment again, changes one
					// field and calls markSyncDirty so the new value is flagged for syncing.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu is reset to 0.0.
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0.0.
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is overwritten with 522.0 regardless of its previous value.
					_vars.GuFang = 522.0;
					_vars.markSyncDirty();
				}
				// The effect is added only when the level is not client-side. It lasts 2 ticks at
				// amplifier 1, which is level II, and it is neither ambient nor shown with
				// particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the size of the stack in menu slot sltid, or 0 when entity is not a Player with a
	 * MenuAccessor menu open. The slot list is indexed directly, so an sltid outside it throws. An
	 * empty slot reports a count of 0, which is how the gate recognizes empty slots 3 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTarget) {
			ItemStack _slt = _mTarget.getSlots().get(sltid).getItem();
			// A null stack skips this return and falls through to the final 0.
			if (_slt != null)
				return _slt.getCount();
		}
		return 0;
	}
}
