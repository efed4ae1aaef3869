/*
 * Checks the player's open menu, when it implements VeldeniaModMenus.MenuAccessor, for one exact
 * slot layout, and on a match consumes the inputs and resets the player's crafting state. execute
 * reads slots through inline casts on entity and through getAmountInGUISlot. Both fall back to an
 * empty result when the entity isn't a player or another menu is open, so for such an entity the
 * guard fails and nothing changes. On a match, each input slot 0 to 7 whose stack carries either
 * of two veldenia enchantments is copied into the slot ten places higher, and then slots 0 to 7
 * are cleared. Afterwards a scoreboard score is zeroed, three fields of the player's
 * PLAYER_VARIABLES attachment are rewritten, and a short LGKE effect is applied on the server.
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
 * Crafting step for the menu behind VeldeniaModMenus.MenuAccessor: slots 0 to 8 are inputs and
 * slots 10 to 17 receive kept copies. The menu must expose at least 18 slots, since indices up to
 * 17 are read and written.
 */
public class JunZhiLiGuZhiZuoProcedure {
	/**
	 * Keeps no state of its own: everything it changes lives in the menu slots, the scoreboard and
	 * the player's attachment. The world argument is used only for its registry access, to look up
	 * the two enchantment holders.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored here. A non-null entity that isn't a player with a MenuAccessor
		// menu passes this test but fails the guard below, because every slot then reads as
		// ItemStack.EMPTY, which can't match the JUN_ZHI_LI_GU_GU_FANG test on slot 8.
		if (entity == null)
			return;
		// Matches only when LianGu is false, slot 8 holds JUN_ZHI_LI_GU_GU_FANG in any count,
		// slots 0 to 2 each hold exactly one SHI_JIN_LI_GU, and slots 3 to 7 are empty, meaning
		// air with a count of 0. For example, two SHI_JIN_LI_GU stacked in slot 0 read as a count
		// of 2, so the whole step is skipped. The && chain short-circuits, so later slots are read
		// only while the earlier tests pass.
		if ((!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (((entity instanceof Player _plr158 && _plr158.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.JUN_ZHI_LI_GU_GU_FANG.get() && ((((entity instanceof Player _plr156 && _plr156.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()
						&& (getAmountInGUISlot(entity, 0)) == 1) && ((((entity instanceof Player _plr154 && _plr154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()
						&& (getAmountInGUISlot(entity, 1)) == 1) && ((((entity instanceof Player _plr152 && _plr152.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) ? _menu3.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHI_JIN_LI_GU.get()
						&& (getAmountInGUISlot(entity, 2)) == 1) && ((((entity instanceof Player _plr150 && _plr150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getItem() == (Blocks.AIR).asItem()
						&& (getAmountInGUISlot(entity, 3)) == 0)
						&& ((((entity instanceof Player _plr148 && _plr148.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) ? _menu5.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
								&& (getAmountInGUISlot(entity, 4)) == 0)
						&& ((((entity instanceof Player _plr146 && _plr146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) ? _menu6.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
								&& (getAmountInGUISlot(entity, 5)) == 0)
						&& ((((entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) ? _menu7.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
								&& (getAmountInGUISlot(entity, 6)) == 0)
						&& ((((entity instanceof Player _plr142 && _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) ? _menu8.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
								&& (getAmountInGUISlot(entity, 7)) == 0))) {
			// Slot 0 is kept if its stack has a nonzero level of either veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu; the "!= 0 ? 1 : 0 == 1" form is only a nonzero test.
			// getOrThrow throws when a key is missing from the world's enchantment registry, and
			// because this is the first lookup, the call then stops with no slot changed yet.
			if (((((entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) ? _menu9.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) ? _menu10.getSlots().get(0).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// The player and menu test is repeated so that _player and _menu are bound for the
				// writes below. The outer condition only produced a stack and binds nothing usable
				// here.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// The stack is copied so that slot 10 holds its own instance; sharing one
						// object between two slots would let a later edit to one show up in the
						// other.
						ItemStack _setstack = (((entity instanceof Player _plr136 && _plr136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11) ? _menu11.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.copy();
						// The count is read again from slot 0. Since the guard requires exactly
						// one item in slots 0 to 2, a kept stack from these slots has a count of
						// 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held before, such as a stack kept by an earlier run, is
						// handed to the player's inventory as a copy before the slot is replaced,
						// instead of being overwritten.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// Each branch broadcasts on its own, so a kept slot reaches the client
						// even when the branches after it do nothing.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same test, copy, return and broadcast as for slot 0, with input slot 1 paired with
			// slot 11. Every branch keeps the rule that input slot n maps to slot n + 10.
			if (((((entity instanceof Player _plr134 && _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) ? _menu12.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr132 && _plr132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13) ? _menu13.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14) ? _menu14.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 2 pairs with slot 12 by the same n + 10 rule.
			if (((((entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15) ? _menu15.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr126 && _plr126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16) ? _menu16.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17) ? _menu17.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 3 pairs with slot 13; the steps are the same as for slot 0.
			if (((((entity instanceof Player _plr122 && _plr122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18) ? _menu18.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19) ? _menu19.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20) ? _menu20.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 4 pairs with slot 14.
			if (((((entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21) ? _menu21.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22) ? _menu22.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23) ? _menu23.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 5 pairs with slot 15.
			if (((((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24) ? _menu24.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25) ? _menu25.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26) ? _menu26.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 6 pairs with slot 16.
			if (((((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27) ? _menu27.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr102 && _plr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28) ? _menu28.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29) ? _menu29.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Slot 7 pairs with slot 17, the highest index this method writes.
			if (((((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30) ? _menu30.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31) ? _menu31.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32) ? _menu32.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Consumes the inputs by clearing slots 0 to 7. The slot 8 recipe item
				// is not touched here. This runs after the copies, so any kept stack already sits
				// in slots 10 to 17 before its input is emptied.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight writes sends the cleared slots to the client
					// in a single pass.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Sets the entity's score on the objective named 中途加材料 back to 0, keyed by the
				// entity's scoreboard name.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// On first use the objective is created as a dummy objective with integer
				// rendering, so getOrCreatePlayerScore never receives null; later calls reuse the
				// existing objective.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// ScoreHolder.forNameOnly keys the score by the name string alone, so the score
				// matches any other score stored under that same name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each of the three variable blocks fetches the attachment again and marks it
				// dirty for sync. The fields they set are independent of each other, so the order
				// of the blocks doesn't matter.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu here and lg_ke in the next block both drop to 0.0.
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 69.0 instead of being cleared like the two
				// fields above.
				_vars.GuFang = 69.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. A client-side call still runs the slot
			// and variable steps but adds no effect. The instance lasts 2 ticks at amplifier 1,
			// with ambient and visible both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count in slot sltid of the player's open MenuAccessor menu, or 0 when the entity
	 * isn't a player or a different menu is open. An empty slot reads as a count of 0, and the
	 * guard relies on that for slots 3 to 7. For example, a slot holding one SHI_JIN_LI_GU returns
	 * 1.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _slotItem = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty one, so the method falls through to the 0
			// below instead of calling getCount on null.
			if (_slotItem != null)
				return _slotItem.getCount();
		}
		return 0;
	}
}
