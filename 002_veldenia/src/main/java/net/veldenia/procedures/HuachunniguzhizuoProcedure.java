/*
 * Checks a player's open menu for one exact recipe layout and, when it matches, consumes the
 * inputs and updates per-player state. execute reads slots through the MenuAccessor view of the
 * player's containerMenu and takes stack counts from getAmountInGUISlot. The guard needs LianGu to
 * be false, the recipe item in slot 8, exact stacks in slots 0-2 and empty slots 3-7. On a match,
 * each input carrying one of two named enchantments is copied to the slot ten places higher, and
 * then slots 0-7 are cleared. After that, two scoreboard scores and three player variables are
 * written, and a mob effect is applied on the server. Slot 8 is read but never changed.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own. Everything it reads or writes lives on
 * the entity, its open menu, the level scoreboard or the player's attached variables.
 */
public class HuachunniguzhizuoProcedure {
	/**
	 * With a matching menu, the guard reads slots 0-8 on every call, and the move blocks read and
	 * write slots 10-17, so the slot list must be long enough or List.get throws. If the entity is
	 * not a Player, or its containerMenu is not a MenuAccessor, each slot read falls back to
	 * ItemStack.EMPTY. That stack's item is air, so the slot 8 test fails and the call does
	 * nothing. Counts must match exactly: a stack of 63 in slot 2, or 2 items in slot 0, makes the
	 * whole guard false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before the guard's first getData call, which would dereference the entity.
		if (entity == null)
			return;
		// Recipe in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUACHUNNIGUGUFANG.get()
				&& (((entity instanceof Player _pl1 && _pl1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TU_QIANG_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (((entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TUPIGU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& (((entity instanceof Player _pl3 && _pl3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 64)
				&& (((entity instanceof Player _pl4 && _pl4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _pl5 && _pl5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _pl6 && _pl6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _pl7 && _pl7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _pl8 && _pl8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
			// Inputs carrying either enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if ((((((entity instanceof Player _pl9 && _pl9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl10 && _pl10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Either enchantment at any nonzero level triggers the move. The lookup throws if
				// "veldenia:ben_ming_gu" or "veldenia:lian_gu_shi_bao_liu" is missing from the
				// world's enchantment registry. That check runs for every slot 0-7 on each
				// successful match.
				if (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						// Copies the input so that slot 0 and slot 10 never hold the same
						// ItemStack object.
						ItemStack _setstack = (entity instanceof Player _pl12 && _pl12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// Takes the count from the live slot. Once the guard has passed this is 1
						// for slot 0, so slot 10 receives a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held goes back to the player's inventory first, and
						// placeItemBackInInventory drops it in the world if there is no room.
						// Doing this after the set would hand back the new item and lose the old
						// one.
						_plr11.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(10).getItem().copy());
						// Overwrites slot 10 with the copied input. Slot 0 itself is emptied later
						// in the shared clear, not here.
						_menuacc.getSlots().get(10).set(_setstack);
					}
					// Sends the changed slots to the client so the menu shows the moved stack
					// straight away.
					_plr11.containerMenu.broadcastChanges();
				}
			}
			// Same move for slot 1 into slot 11. The guard fixed this input's count at 1.
			if ((((((entity instanceof Player _pl13 && _pl13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl14 && _pl14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						ItemStack _setstack = (entity instanceof Player _pl16 && _pl16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr15.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(11).getItem().copy());
						_menuacc.getSlots().get(11).set(_setstack);
					}
					_plr15.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12 in the same way.
			if ((((((entity instanceof Player _pl17 && _pl17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl18 && _pl18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						ItemStack _setstack = (entity instanceof Player _pl20 && _pl20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						// Here the live count the guard required is 64, so a full stack is placed
						// in slot 12 after slot 12's previous contents are returned.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr19.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(12).getItem().copy());
						_menuacc.getSlots().get(12).set(_setstack);
					}
					_plr19.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same input-to-index-plus-ten rule, going into slots 13 to
			// 17, each with its own enchantment check and return of the old destination stack.
			if ((((((entity instanceof Player _pl21 && _pl21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl22 && _pl22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						ItemStack _setstack = (entity instanceof Player _pl24 && _pl24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr23.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(13).getItem().copy());
						_menuacc.getSlots().get(13).set(_setstack);
					}
					_plr23.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _pl25 && _pl25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl26 && _pl26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						ItemStack _setstack = (entity instanceof Player _pl28 && _pl28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr27.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(14).getItem().copy());
						_menuacc.getSlots().get(14).set(_setstack);
					}
					_plr27.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _pl29 && _pl29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl30 && _pl30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						ItemStack _setstack = (entity instanceof Player _pl32 && _pl32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr31.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(15).getItem().copy());
						_menuacc.getSlots().get(15).set(_setstack);
					}
					_plr31.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _pl33 && _pl33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl34 && _pl34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						ItemStack _setstack = (entity instanceof Player _pl36 && _pl36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr35.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(16).getItem().copy());
						_menuacc.getSlots().get(16).set(_setstack);
					}
					_plr35.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _pl37 && _pl37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _pl38 && _pl38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY)))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
					{
						ItemStack _setstack = (entity instanceof Player _pl40 && _pl40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu ? _mnu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr39.getInventory().placeItemBackInInventory(_menuacc.getSlots().get(17).getItem().copy());
						_menuacc.getSlots().get(17).set(_setstack);
					}
					_plr39.containerMenu.broadcastChanges();
				}
			}
			// Clears all eight input slots, including those just copied to slots 10-17. Slot 8 is
			// not touched, so the recipe item stays in place.
			if (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuacc) {
				_menuacc.getSlots().get(0).set(ItemStack.EMPTY);
				_menuacc.getSlots().get(1).set(ItemStack.EMPTY);
				_menuacc.getSlots().get(2).set(ItemStack.EMPTY);
				_menuacc.getSlots().get(3).set(ItemStack.EMPTY);
				_menuacc.getSlots().get(4).set(ItemStack.EMPTY);
				_menuacc.getSlots().get(5).set(ItemStack.EMPTY);
				_menuacc.getSlots().get(6).set(ItemStack.EMPTY);
				_menuacc.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight sets sends the emptied slots to the client
				// together.
				_plr41.containerMenu.broadcastChanges();
			}
			{
				// The objective name is an escaped string literal. The objective is looked up by
				// that exact name and created on first use.
				final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective has that name. addObjective then
				// creates a dummy objective that uses the name as its display text, renders as an
				// integer, has display auto-update on and has no number format.
				Objective _so = _sc.getObjective(_objName);
				if (_so == null)
					_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly, not by UUID. getOrCreatePlayerScore adds the entry if
				// it is absent, so the score ends at 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective differs from the first only in its last character and gets
				// the same create-if-missing and set-to-zero steps.
				final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective(_objName);
				if (_so == null)
					_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write fetches the attachment, changes one field and then calls
				// markSyncDirty, the same pattern as the two writes that follow.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and then lg_ke are both set to 0 on every successful match. LianGu,
				// which the guard tests, is not changed in this method.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}

			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang gets the fixed value 303 on every successful match, overwriting whatever
				// it held before.
				_vars.GuFang = 303;
				_vars.markSyncDirty();
			}
			// Only the effect is limited to the server side; the slot, scoreboard and variable
			// writes above have no such check. The effect lasts 2 ticks at amplifier 1, is not
			// ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. For
	 * example, it returns 64 for a full stack and 0 for an empty slot, because ItemStack.EMPTY has
	 * count 0. It also returns 0 for any entity that is not a Player and for any other kind of
	 * menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			// sltid must be a valid index into getSlots(), or List.get throws; this method does no
			// bounds check.
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// A null stack counts as 0, the same as an empty slot.
			if (stack != null)
				return stack.getCount();
			return 0;
		}
		return 0;
	}
}
