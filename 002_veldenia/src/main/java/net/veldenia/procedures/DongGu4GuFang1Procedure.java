/*
 * Runs one crafting recipe in a custom slot menu. The recipe fires when the player's menu holds
 * the recipe item in slot 8, exactly one of three specific items in each of slots 0, 1 and 2, and
 * nothing in slots 3 to 7. Before the inputs are cleared, each input stack carrying either of two
 * enchantments is copied into the output slot ten places above it, and whatever sat there goes
 * back to the player. The method then zeroes two scoreboard objectives and two player variables,
 * sets GuFang, and applies the LGKE effect briefly on the server. Every slot read goes through the
 * menu's MenuAccessor, and getAmountInGUISlot supplies the stack counts.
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
 * Holds only static logic and keeps nothing between calls, so all state lives in the player's open
 * menu, the level scoreboard and the PLAYER_VARIABLES attachment.
 */
public class DongGu4GuFang1Procedure {
	/**
	 * Checks the recipe and, when the check passes, performs the whole craft in one call. If the
	 * entity is not a player or has no MenuAccessor menu open, every slot read yields
	 * ItemStack.EMPTY, so the gate fails and nothing changes. world is used only to reach the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored; without this guard the getData call in the gate would throw a
		// NullPointerException.
		if (entity == null)
			return;
		// Recipe: slot 8 holds the recipe, slots 0-2 one ingredient each, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DONG_GU_4_GU_FANG.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DONG_GU.get()
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_XI_GU.get()
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 2) == 1
				&& !((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() != Blocks.AIR.asItem())
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 3) == 0
				&& !((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() != Blocks.AIR.asItem())
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 4) == 0
				&& !((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() != Blocks.AIR.asItem())
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 5) == 0
				&& !((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() != Blocks.AIR.asItem())
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 6) == 0
				&& !((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() != Blocks.AIR.asItem())
				&& DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 7) == 0) {
			// Ingredients carrying a preserving enchantment are moved to the matching output slot (input + 10)
			if (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Copies the input stack instead of moving it, because slot 0 is cleared further
				// down and the output slot must keep its own stack. The enclosing test looks each
				// enchantment up by key: lookupOrThrow and getOrThrow throw if
				// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is not registered, and
				// getEnchantmentLevel gives 0 when the stack lacks it.
				ItemStack _setstack = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count comes from the live slot. The gate has fixed it at exactly 1 for slots
				// 0 to 2, so the preserved copy is a single item.
				_setstack.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 0));
				// Hands whatever already sits in output slot 10 back to the player before it is
				// overwritten, so it is not destroyed. placeItemBackInInventory drops it in the
				// world when the inventory has no room.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Overwrites slot 10 with the preserved copy. This must come after the line above,
				// or the earlier content would be lost.
				_menu.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the client so the screen shows the moved item at
				// once.
				_player.containerMenu.broadcastChanges();
			}
			// The same preservation step for input slot 1, aimed at output slot 11. The fixed +10
			// offset is the only link between an input and its output.
			if (((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
				// Takes a copy of slot 1, so clearing slot 1 later leaves this stack intact.
				ItemStack _setstack1 = (entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				// The size is 1, because the gate required exactly one item in slot 1.
				_setstack1.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 1));
				// Returns the earlier content of slot 11 to the player first, as was done for slot
				// 10.
				_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
				// Puts the preserved copy into slot 11 only after its old content has been handed
				// back.
				_menu1.getSlots().get(11).set(_setstack1);
				_player1.containerMenu.broadcastChanges();
			}
			// Input slot 2 pairs with output slot 12 under the same +10 rule.
			if (((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
				// Copies slot 2 so its later clearing does not reach into output slot 12.
				ItemStack _setstack2 = (entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				// Sets the count to what slot 2 holds, which the gate requires to be 1.
				_setstack2.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 2));
				// Gives any existing stack in slot 12 back to the player before the overwrite.
				_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
				_menu2.getSlots().get(12).set(_setstack2);
				_player2.containerMenu.broadcastChanges();
			}
			// Input slot 3 pairs with output slot 13 under the same rule.
			if (((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
				// Copies slot 3 before the input slots are wiped below.
				ItemStack _setstack3 = (entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				// Uses the count the helper reads from slot 3 as the size of the copy.
				_setstack3.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 3));
				// Returns the old content of slot 13 to the player before replacing it.
				_player3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
				_menu3.getSlots().get(13).set(_setstack3);
				_player3.containerMenu.broadcastChanges();
			}
			// Input slot 4 maps to output slot 14.
			if (((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
				ItemStack _setstack4 = (entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				// Sizes the copy from slot 4's own count through the helper.
				_setstack4.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 4));
				// Hands back whatever sat in slot 14 before the overwrite.
				_player4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
				_menu4.getSlots().get(14).set(_setstack4);
				_player4.containerMenu.broadcastChanges();
			}
			// Input slot 5 maps to output slot 15.
			if (((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
				ItemStack _setstack5 = (entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack5.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 5));
				// Gives the previous slot 15 stack back to the player before the copy lands there.
				_player5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
				_menu5.getSlots().get(15).set(_setstack5);
				_player5.containerMenu.broadcastChanges();
			}
			// Input slot 6 maps to output slot 16.
			if (((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
				ItemStack _setstack6 = (entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack6.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 6));
				// Gives the old slot 16 content back to the player before it is replaced.
				_player6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
				_menu6.getSlots().get(16).set(_setstack6);
				_player6.containerMenu.broadcastChanges();
			}
			// Input slot 7 maps to output slot 17, the last pairing.
			if (((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
					? _accessor.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					|| (entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
							? _accessor.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
					&& entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
				ItemStack _setstack7 = (entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
						? _accessor.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack7.setCount(DongGu4GuFang1Procedure.getAmountInGUISlot(entity, 7));
				// Gives the old slot 17 content back to the player, as with the earlier outputs.
				_player7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
				_menu7.getSlots().get(17).set(_setstack7);
				_player7.containerMenu.broadcastChanges();
			}
			// Clears all eight input slots, which consumes the ingredients. This runs after the
			// preservation blocks because they read these same slots; in the other order every
			// preserved copy would be empty. Slot 8 is not touched, so the recipe item stays in
			// place.
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
				_menu8.getSlots().get(0).set(ItemStack.EMPTY);
				_menu8.getSlots().get(1).set(ItemStack.EMPTY);
				_menu8.getSlots().get(2).set(ItemStack.EMPTY);
				_menu8.getSlots().get(3).set(ItemStack.EMPTY);
				_menu8.getSlots().get(4).set(ItemStack.EMPTY);
				_menu8.getSlots().get(5).set(ItemStack.EMPTY);
				_menu8.getSlots().get(6).set(ItemStack.EMPTY);
				_menu8.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes sends the cleared slots to the client.
				_player8.containerMenu.broadcastChanges();
			}
			{
				// Resets the entity's score in the objective named by the literal below, creating
				// the objective first if it is absent.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _sn = "中途加材料1";
				// getObjective returns null for an unknown name, which the next check uses to
				// decide whether to create it.
				Objective _so = _sc.getObjective(_sn);
				if (_so == null) {
					// Creates the objective with the dummy criterion, the name itself as display
					// text, integer rendering, auto-updating display and no number format.
					_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// forNameOnly keys the score by scoreboard name, so this works for any entity. The
				// score ends at 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// A second objective, with a different literal name, handled the same way as the
				// first.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _sn = "中途加材料2";
				Objective _so = _sc.getObjective(_sn);
				if (_so == null) {
					_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Zeroes this second score for the same scoreboard name.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Resets LianGuJinDu in the player's attachment. markSyncDirty flags the
				// attachment so the change is synchronized rather than staying only on this side.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Resets lg_ke to 0 and marks it dirty, as with LianGuJinDu.
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Sets GuFang to 544, the sum written out in the expression.
				_vars.GuFang = (double) (519 + 25);
				_vars.markSyncDirty();
			}
			// Adds the effect only on the server side, which owns effect state. The instance lasts
			// 2 ticks at amplifier 1 (level II), with ambient and visible both false, so it shows
			// no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack size in one menu slot. It gives 0 when the entity is not a player or the
	 * open menu is not a MenuAccessor, and an empty slot also gives 0 because ItemStack.EMPTY has
	 * count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _plr) {
			// _stk stays null unless a menu slot was actually read, and the null check below uses
			// that to choose the fallback.
			ItemStack _stk = null;
			if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
				_stk = _mat.getSlots().get(slotid).getItem();
			}
			// Returns the real count only after a slot was read; otherwise control falls through
			// to 0.
			if (_stk != null) {
				return _stk.getCount();
			}
		}
		// This fallback makes a missing menu look like an empty slot to the gate in execute. For
		// example, a non-player passes the count checks for slots 3 to 7 but fails the checks for
		// slots 0 to 2, so the recipe still does not run.
		return 0;
	}
}
