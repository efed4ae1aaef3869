/*
 * Checks the player's open menu for one fixed set of inputs and, on a match, copies marked inputs
 * from slots 0-7 into slots 10-17, empties slots 0-7, and writes new player state. Each time
 * execute needs a slot, it looks it up again through the player's current containerMenu instead of
 * keeping a reference to it. getAmountInGUISlot supplies the stack counts that the match test and
 * the copies both use. The shared state is the open menu's slots, the PLAYER_VARIABLES attachment
 * and one scoreboard objective, written in that order. The LGKE effect is added last, and only
 * when the level is not client side.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for the Hunxiao gu recipe in a MenuAccessor menu. If the recipe matches, it copies
 * marked ingredients to output slots 10-17, empties input slots 0-7, and resets the player's
 * refining variables.
 */
public class HunxiaoguzhizuoProcedure {
	/**
	 * A null entity returns at once. Any other entity that is not a Player with a MenuAccessor
	 * menu open reads every slot as ItemStack.EMPTY, so the slot 0 item test fails and the body is
	 * skipped. world is used only to resolve the two enchantment keys through its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The match is all-or-nothing. LianGu must be false, and slot 8 must hold HUNXIAOGUGUFANG;
		// its count is not checked. Slots 0, 1 and 2 must hold exactly one XIAO_HUN_GU, one
		// GHAST_TEAR and one ERZHUANHUNPO. Slots 3-7 must be empty, tested both as air and as a
		// count of 0. For example, two ghast tears in slot 1 fail the count test, and nothing at
		// all changes.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plr4240 && _plr4240.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4242 ? _slots4242.getSlots().get(8).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.HUNXIAOGUGUFANG.get())
				&& (((entity instanceof Player _plr4248 && _plr4248.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4250 ? _slots4250.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr4256 && _plr4256.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4258 ? _slots4258.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Items.GHAST_TEAR
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plr4264 && _plr4264.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4266 ? _slots4266.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plr4272 && _plr4272.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4274 ? _slots4274.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr4280 && _plr4280.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4282 ? _slots4282.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr4288 && _plr4288.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4290 ? _slots4290.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr4296 && _plr4296.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4298 ? _slots4298.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr4304 && _plr4304.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4306 ? _slots4306.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are copied into output slots 10-17
			if (((entity instanceof Player _plr4310 && _plr4310.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4312 ? _slots4312.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr4314 && _plr4314.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4316 ? _slots4316.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				// Binds the player and menu again for the write. The stack being copied is still
				// read through a fresh lookup of slot 0.
				if (entity instanceof Player _playerHasItem4440 && _playerHasItem4440.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4438) {
					// copy() makes the output stack separate from the one in slot 0, so emptying
					// slot 0 later does not affect what lands in slot 10.
					ItemStack _setstack4322 = (entity instanceof Player _plr4318 && _plr4318.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4320 ? _slots4320.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, which the match test already fixed
					// at 1 for this slot. For example, one XIAO_HUN_GU carrying ben_ming_gu at
					// level 1 becomes a one-item stack in slot 10.
					_setstack4322.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is handed to the player's inventory before it is
					// overwritten, so an earlier output is not simply replaced.
					// Inventory.placeItemBackInInventory drops the stack in the world if it does
					// not fit. The copy keeps the handed-back stack apart from the one the slot
					// still holds at this moment.
					_playerHasItem4440.getInventory().placeItemBackInInventory(_slots4438.getSlots().get(10).getItem().copy());
					_slots4438.getSlots().get(10).set(_setstack4322);
					// Sends the changed slot to the client at once. Every copy branch makes its
					// own call, so each output slot is synced on its own.
					_playerHasItem4440.containerMenu.broadcastChanges();
				}
			}
			// The same enchantment test is applied to slot 1. Either enchantment at any non-zero
			// level is enough to trigger the copy.
			if (((entity instanceof Player _plr4445 && _plr4445.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4447 ? _slots4447.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr4449 && _plr4449.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4451 ? _slots4451.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				// The same copy goes into slot 11, and slot 11's previous contents are first
				// returned to the inventory.
				if (entity instanceof Player _playerHasItem4575 && _playerHasItem4575.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4573) {
					ItemStack _setstack4457 = (entity instanceof Player _plr4453 && _plr4453.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4455 ? _slots4455.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack4457.setCount(getAmountInGUISlot(entity, 1));
					_playerHasItem4575.getInventory().placeItemBackInInventory(_slots4573.getSlots().get(11).getItem().copy());
					_slots4573.getSlots().get(11).set(_setstack4457);
					_playerHasItem4575.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 is tested and copied into slot 12 by the same steps.
			if (((entity instanceof Player _plr4580 && _plr4580.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4582 ? _slots4582.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr4584 && _plr4584.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4586 ? _slots4586.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				if (entity instanceof Player _playerHasItem4710 && _playerHasItem4710.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4708) {
					ItemStack _setstack4592 = (entity instanceof Player _plr4588 && _plr4588.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4590 ? _slots4590.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack4592.setCount(getAmountInGUISlot(entity, 2));
					_playerHasItem4710.getInventory().placeItemBackInInventory(_slots4708.getSlots().get(12).getItem().copy());
					_slots4708.getSlots().get(12).set(_setstack4592);
					_playerHasItem4710.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern: the output index is the input index plus 10,
			// and each slot has its own enchantment test.
			if (((entity instanceof Player _plr4715 && _plr4715.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4717 ? _slots4717.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr4719 && _plr4719.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4721 ? _slots4721.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				if (entity instanceof Player _playerHasItem4845 && _playerHasItem4845.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4843) {
					ItemStack _setstack4727 = (entity instanceof Player _plr4723 && _plr4723.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4725 ? _slots4725.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack4727.setCount(getAmountInGUISlot(entity, 3));
					_playerHasItem4845.getInventory().placeItemBackInInventory(_slots4843.getSlots().get(13).getItem().copy());
					_slots4843.getSlots().get(13).set(_setstack4727);
					_playerHasItem4845.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr4850 && _plr4850.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4852 ? _slots4852.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr4854 && _plr4854.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4856 ? _slots4856.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				if (entity instanceof Player _playerHasItem4980 && _playerHasItem4980.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4978) {
					ItemStack _setstack4862 = (entity instanceof Player _plr4858 && _plr4858.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4860 ? _slots4860.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack4862.setCount(getAmountInGUISlot(entity, 4));
					_playerHasItem4980.getInventory().placeItemBackInInventory(_slots4978.getSlots().get(14).getItem().copy());
					_slots4978.getSlots().get(14).set(_setstack4862);
					_playerHasItem4980.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr4985 && _plr4985.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4987 ? _slots4987.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr4989 && _plr4989.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4991 ? _slots4991.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				if (entity instanceof Player _playerHasItem5115 && _playerHasItem5115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5113) {
					ItemStack _setstack4997 = (entity instanceof Player _plr4993 && _plr4993.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4995 ? _slots4995.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack4997.setCount(getAmountInGUISlot(entity, 5));
					_playerHasItem5115.getInventory().placeItemBackInInventory(_slots5113.getSlots().get(15).getItem().copy());
					_slots5113.getSlots().get(15).set(_setstack4997);
					_playerHasItem5115.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr5120 && _plr5120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5122 ? _slots5122.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr5124 && _plr5124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5126 ? _slots5126.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				if (entity instanceof Player _playerHasItem5250 && _playerHasItem5250.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5248) {
					ItemStack _setstack5132 = (entity instanceof Player _plr5128 && _plr5128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5130 ? _slots5130.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack5132.setCount(getAmountInGUISlot(entity, 6));
					_playerHasItem5250.getInventory().placeItemBackInInventory(_slots5248.getSlots().get(16).getItem().copy());
					_slots5248.getSlots().get(16).set(_setstack5132);
					_playerHasItem5250.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plr5255 && _plr5255.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5257 ? _slots5257.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
					!= 0
					|| ((entity instanceof Player _plr5259 && _plr5259.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5261 ? _slots5261.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
							!= 0))) {
				if (entity instanceof Player _playerHasItem5385 && _playerHasItem5385.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5383) {
					ItemStack _setstack5267 = (entity instanceof Player _plr5263 && _plr5263.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5265 ? _slots5265.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack5267.setCount(getAmountInGUISlot(entity, 7));
					_playerHasItem5385.getInventory().placeItemBackInInventory(_slots5383.getSlots().get(17).getItem().copy());
					_slots5383.getSlots().get(17).set(_setstack5267);
					_playerHasItem5385.containerMenu.broadcastChanges();
				}
			}
			// The input slots are cleared only after all copies to 10-17 are done. In the other
			// order, the marked ingredients would be copied as empty stacks. Slot 8 is not
			// cleared here.
			if (entity instanceof Player _player5390 && _player5390.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms5388) {
				// Slots 0 and 1 are emptied in one block. Each later slot gets its own block and
				// its own broadcastChanges call.
				_ms5388.getSlots().get(0).set(ItemStack.EMPTY);
				_ms5388.getSlots().get(1).set(ItemStack.EMPTY);
				_player5390.containerMenu.broadcastChanges();
			}
			// Emptying is unconditional. Ingredients that carry neither enchantment are consumed
			// without any copy.
			if (entity instanceof Player _player5395 && _player5395.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms5393) {
				_ms5393.getSlots().get(2).set(ItemStack.EMPTY);
				_player5395.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player5400 && _player5400.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms5398) {
				_ms5398.getSlots().get(3).set(ItemStack.EMPTY);
				_player5400.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player5405 && _player5405.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms5403) {
				_ms5403.getSlots().get(4).set(ItemStack.EMPTY);
				_player5405.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player5410 && _player5410.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms5408) {
				_ms5408.getSlots().get(5).set(ItemStack.EMPTY);
				_player5410.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player5415 && _player5415.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms5413) {
				_ms5413.getSlots().get(6).set(ItemStack.EMPTY);
				_player5415.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player5420 && _player5420.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ms5418) {
				_ms5418.getSlots().get(7).set(ItemStack.EMPTY);
				_player5420.containerMenu.broadcastChanges();
			}
			Entity ent = entity;
			// The scoreboard belongs to the entity's level, not to a single player.
			Scoreboard scoreboard = ent.level().getScoreboard();
			// The objective is looked up by the literal name first and created only when absent,
			// so repeated crafts share one objective.
			Objective objective = scoreboard.getObjective("中途加材料");
			// A new objective uses the DUMMY criterion, so the game never changes its scores by
			// itself. It displays as an integer, auto-updates its display, and has no number
			// format.
			if (objective == null)
				objective = scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name. It is created if missing, then
			// set to 0 in both cases.
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
			// Each field write on the PLAYER_VARIABLES attachment is paired with a markSyncDirty
			// call. LianGu, the flag the match test reads, is not changed here.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// GuFang is set to the fixed value 153 rather than zeroed like the two fields above.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 153;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Unlike the slot, scoreboard and variable writes above, the effect is added only when
			// the level is not client side. It lasts 2 ticks at amplifier 1, which is level 2.
			// Ambient and visible are both false, so it shows no particles.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a Player or the open menu is of another type. An empty slot also
	 * gives 0, which is what lets the match test treat a count of 0 as empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			// sltid goes straight to the slot list with no range check. The callers in this class
			// pass only 0 to 7.
			ItemStack stack = _mi.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
