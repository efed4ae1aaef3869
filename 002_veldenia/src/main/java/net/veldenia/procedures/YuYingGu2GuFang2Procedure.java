/*
 * Runs one recipe step in a veldenia menu, but only while the player's LianGu flag is false.
 * execute reads the open menu's slots through MenuAccessor and requires the recipe item in slot 8
 * plus exact item types and counts in input slots 0 to 7, with getAmountInGUISlot supplying each
 * count. On a match, it first copies inputs that carry either of two enchantments into output
 * slots 10 to 17, then empties slots 0 to 7, so that copy-then-clear order is required. It then
 * zeroes a scoreboard score and two player variables, sets GuFang, and adds a brief LGKE effect on
 * the server side.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Starts one recipe (the YU_YING_GU_2_GU_FANG item) in a veldenia menu: it checks the exact
 * inputs, keeps marked inputs in the output row, consumes the rest and resets the player's
 * progress values.
 */
public class YuYingGu2GuFang2Procedure {
	/**
	 * Nothing happens unless entity is a Player whose open menu is a MenuAccessor. Otherwise every
	 * slot read falls back to ItemStack.EMPTY, which fails the slot 8 item check, and each write
	 * block is guarded by the same instanceof test. The menu must expose at least 18 slots,
	 * because indices 0 to 17 are read or written below.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any slot read touches it.
		if (entity == null)
			return;
		// When the attached PlayerVariables has LianGu set to true, the whole step is skipped, and
		// no slot, score or variable is changed.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The gate needs all of these together: slot 8 holds YU_YING_GU_2_GU_FANG (its count
			// is not checked), slot 0 holds exactly 1 WEI_LIAN_HUA_YU_YING_GU, slot 1 holds
			// exactly 20 GUCAIXIANXUE, slot 2 holds exactly 50 GUCAIYUANSHI, and slots 3 to 7 are
			// empty. An empty slot passes the air test because an empty stack reports the air item
			// and count 0. Example: 21 GUCAIXIANXUE in slot 1 fails the count test, so nothing is
			// consumed or reset.
			if ((entity instanceof Player playerex && playerex.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax ? menuax.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.YU_YING_GU_2_GU_FANG.get()
					&& (entity instanceof Player playerex2 && playerex2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax2 ? menuax2.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU.get()
					&& (getAmountInGUISlot(entity, 0)) == 1
					&& (entity instanceof Player playerex3 && playerex3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax3 ? menuax3.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
					&& (getAmountInGUISlot(entity, 1)) == 20
					&& (entity instanceof Player playerex4 && playerex4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax4 ? menuax4.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
					&& (getAmountInGUISlot(entity, 2)) == 50
					&& (entity instanceof Player playerex5 && playerex5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax5 ? menuax5.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 3)) == 0
					&& (entity instanceof Player playerex6 && playerex6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax6 ? menuax6.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 4)) == 0
					&& (entity instanceof Player playerex7 && playerex7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax7 ? menuax7.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 5)) == 0
					&& (entity instanceof Player playerex8 && playerex8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax8 ? menuax8.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 6)) == 0
					&& (entity instanceof Player playerex9 && playerex9.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax9 ? menuax9.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& (getAmountInGUISlot(entity, 7)) == 0) {
				// Inputs enchanted as ben_ming_gu or lian_gu_shi_bao_liu are copied into the matching output slot
				if ((entity instanceof Player playerex10 && playerex10.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax10 ? menuax10.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex11 && playerex11.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax11 ? menuax11.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					// The condition above parses as a != 0 ? true : ((false || b != 0) ? true :
					// false). So it is true when the slot 0 stack has either enchantment at any
					// nonzero level. lookupOrThrow and getOrThrow throw if the registry or the
					// enchantment key is missing.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax15) {
						// A copy is stored, so output slot 10 gets its own stack object, separate
						// from the one still sitting in slot 0 until the clearing step below.
						ItemStack _setstack = (entity instanceof Player playerex12 && playerex12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax12 ? menuax12.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.copy();
						// The count is read again from slot 0, which the gate fixed at 1, so the
						// output slot receives exactly one item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in output slot 10 goes back to the player's
						// inventory first, so overwriting the slot on the next line does not
						// discard it. placeItemBackInInventory drops into the world any part that
						// does not fit.
						_player.getInventory().placeItemBackInInventory(menuax15.getSlots().get(10).getItem().copy());
						// set replaces the slot's whole content with the copied stack, instead of
						// merging it with what was there.
						menuax15.getSlots().get(10).set(_setstack);
						// This sends the changed slot contents to the client, so the output shows
						// up without waiting for the next regular sync.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same enchantment test for slot 1, whose marked stack goes to output slot 11.
				if ((entity instanceof Player playerex13 && playerex13.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax13 ? menuax13.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex14 && playerex14.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax14 ? menuax14.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					// The previous content of output slot 11 is returned to the inventory before
					// being replaced, as for slot 10.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax18) {
						ItemStack _setstack = (entity instanceof Player playerex15 && playerex15.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax15 ? menuax15.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copy();
						// The gate fixed slot 1 at 20, so the output copy holds 20 GUCAIXIANXUE.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(menuax18.getSlots().get(11).getItem().copy());
						menuax18.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 follows the same rule into output slot 12.
				if ((entity instanceof Player playerex16 && playerex16.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax16 ? menuax16.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex17 && playerex17.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax17 ? menuax17.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax21) {
						ItemStack _setstack = (entity instanceof Player playerex18 && playerex18.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax18 ? menuax18.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copy();
						// Slot 2 was required to hold 50, so the copy placed in slot 12 holds 50
						// GUCAIYUANSHI.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(menuax21.getSlots().get(12).getItem().copy());
						menuax21.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 repeat the pattern, each input i mapping to output slot i + 10: 3
				// to 13, 4 to 14, 5 to 15, 6 to 16, 7 to 17. Slot 9 is never read or written.
				if ((entity instanceof Player playerex19 && playerex19.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax19 ? menuax19.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex20 && playerex20.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax20 ? menuax20.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax24) {
						ItemStack _setstack = (entity instanceof Player playerex21 && playerex21.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax21 ? menuax21.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(menuax24.getSlots().get(13).getItem().copy());
						menuax24.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((entity instanceof Player playerex22 && playerex22.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax22 ? menuax22.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex23 && playerex23.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax23 ? menuax23.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax27) {
						ItemStack _setstack = (entity instanceof Player playerex24 && playerex24.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax24 ? menuax24.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(menuax27.getSlots().get(14).getItem().copy());
						menuax27.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((entity instanceof Player playerex25 && playerex25.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax25 ? menuax25.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex26 && playerex26.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax26 ? menuax26.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax30) {
						ItemStack _setstack = (entity instanceof Player playerex27 && playerex27.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax27 ? menuax27.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(menuax30.getSlots().get(15).getItem().copy());
						menuax30.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((entity instanceof Player playerex28 && playerex28.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax28 ? menuax28.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex29 && playerex29.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax29 ? menuax29.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax33) {
						ItemStack _setstack = (entity instanceof Player playerex30 && playerex30.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax30 ? menuax30.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(menuax33.getSlots().get(16).getItem().copy());
						menuax33.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((entity instanceof Player playerex31 && playerex31.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax31 ? menuax31.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						? true
						: false
						|| (entity instanceof Player playerex32 && playerex32.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax32 ? menuax32.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
								? true
								: false) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax36) {
						ItemStack _setstack = (entity instanceof Player playerex33 && playerex33.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax33 ? menuax33.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(menuax36.getSlots().get(17).getItem().copy());
						menuax36.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This must run after all the copies above, because clearing first would leave
				// each copy empty. Only slots 0 to 7 are emptied here, and the recipe
				// in slot 8 is left as it is.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuax38) {
					// Each input is replaced with ItemStack.EMPTY whether or not it was copied
					// above, so marked inputs survive only as their copies in slots 10 to 17.
					menuax38.getSlots().get(0).set(ItemStack.EMPTY);
					menuax38.getSlots().get(1).set(ItemStack.EMPTY);
					menuax38.getSlots().get(2).set(ItemStack.EMPTY);
					menuax38.getSlots().get(3).set(ItemStack.EMPTY);
					menuax38.getSlots().get(4).set(ItemStack.EMPTY);
					menuax38.getSlots().get(5).set(ItemStack.EMPTY);
					menuax38.getSlots().get(6).set(ItemStack.EMPTY);
					menuax38.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after all eight writes sends the cleared input row to the
					// client.
					_player.containerMenu.broadcastChanges();
				}
				{
					// The scoreboard comes from the entity's level, so the score belongs to the
					// world the player is in.
					Scoreboard _sc = entity.level().getScoreboard();
					// The objective is looked up by its literal name. If it is missing, it is
					// created as a dummy objective with integer rendering and that same string as
					// its display name, so the set below never runs on a null objective.
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The player's entry, keyed by scoreboard name, is created if absent and set
					// to 0, so any value built up earlier is discarded.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// Each of the three variable writes fetches the attached PlayerVariables and
					// calls markSyncDirty afterward, which flags the new value for syncing to the
					// client.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu starts again from 0.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is likewise reset to 0.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the constant 501.
					_vars.GuFang = 501;
					_vars.markSyncDirty();
				}
				// The effect lasts 2 ticks at amplifier 1, is not ambient, and has its particles
				// hidden. The isClientSide check means it is added only on the logical server, and
				// the server's copy of the effect then reaches the client.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open menu. It returns 0 when entity is
	 * not a Player or the menu is not a MenuAccessor, so the gate's == 0 tests on slots 3 to 7
	 * also pass for those entities. Those entities still fail the slot 8 check. An empty slot
	 * yields 0, since ItemStack.EMPTY reports count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack is mapped to 0 rather than dereferenced.
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
