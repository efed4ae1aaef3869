/*
 * Starts a refining run from a fixed arrangement in the player's open menu. It fires when the
 * player's LianGu flag is false, slot 8 holds MUGANGUGUFANG, slots 0-2 each hold exactly one of
 * three specific items, and slots 3-7 are empty. Before the inputs are cleared, any input carrying
 * either of two mod enchantments is copied into the output slot ten places higher, and that slot's
 * old contents go back to the player's inventory. It then zeroes a scoreboard score and two player
 * variables, sets GuFang and applies the LGKE effect on the server. Slot reads go through
 * MenuAccessor, and getAmountInGUISlot supplies stack counts.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class MuganguzhizuoProcedure {
	/**
	 * world is needed for the registry lookup of the two enchantments; getOrThrow throws if either
	 * key is not registered, and that lookup only runs after the recipe has matched. When entity
	 * is not a Player whose open menu is a MenuAccessor, every slot read yields ItemStack.EMPTY,
	 * so the slot 8 item test fails and nothing changes. Slot 8 is checked by item only, not by
	 * count, and it is never cleared, so the recipe item stays in place for the next run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Null is rejected first because the flag test below calls entity.getData before any
		// instanceof check.
		if (entity == null)
			return;
		// Recipe in slot 8, one of each ingredient in slots 0-2, slots 3-7 empty
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(8).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.MUGANGUGUFANG.get()
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(0).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
										&& getAmountInGUISlot(entity, 0) == 1)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(1).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SONGZHENGU.get()
										&& getAmountInGUISlot(entity, 1) == 1)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(2).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_GU_GU.get()
										&& getAmountInGUISlot(entity, 2) == 1)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
										? _mna.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0))) {
			// Input items carrying either enchantment are kept: copied to output slots 10-17
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(0).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				// Reached only when slot 0's stack has a nonzero level of ben_ming_gu or
				// lian_gu_shi_bao_liu; the two tests are joined by or, so either one is enough.
				// This block and the seven like it must run before the clearing steps further
				// down, because they copy from the very input slots those steps empty.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					// copy() keeps the output stack separate from the input slot's stack, so the
					// setCount on the next line does not alter slot 0 itself.
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).copy());
					// The count is read again from the slot. The recipe test already required a
					// count of 1 for slots 0-2, so an enchanted item alone in slot 0 becomes a
					// one-item stack in slot 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// before being overwritten, so an item kept by an earlier run is not deleted.
					// An empty output slot hands back an empty copy.
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(10).getItem().copy());
					// Input slot n maps to output slot n+10: 0 goes to 10, 1 to 11, and so on up
					// to 7 to 17.
					_mna.getSlots().get(10).set(_setstack);
					// Sends the changed output slot to the client straight away, before the next
					// input is handled.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 1, writing to output slot 11 and returning slot 11's old
			// contents first.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(1).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).copy());
					// Again 1 here, because the recipe test demanded exactly one item in slot 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(11).getItem().copy());
					_mna.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slot 2, the last slot that the recipe requires to hold an item,
			// writing to slot 12.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(2).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(12).getItem().copy());
					_mna.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same keep rule for slots 3 to 7, writing to slots 13 to 17. To get this far, the
			// recipe test required each of these slots to hold air with a count of 0.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(3).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).copy());
					// getAmountInGUISlot gives 0 for an empty slot, so any stack built here would
					// have a count of 0.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(13).getItem().copy());
					_mna.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(4).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(14).getItem().copy());
					_mna.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(5).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(15).getItem().copy());
					_mna.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(6).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(16).getItem().copy());
					_mna.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Last of the eight keep checks; slot 7 pairs with output slot 17.
			if ((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
					? _mna.getSlots().get(7).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel(
							(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)) {
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
							? _mna2.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).copy());
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_mna.getSlots().get(17).getItem().copy());
					// After this, every kept input has its copy in an output slot, and the inputs
					// can be cleared.
					_mna.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Consume the inputs
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				// Inputs are cleared only after all eight keep checks, so kept items survive in
				// the output slots while the originals are removed. Slot 8 is not in this list and
				// keeps its recipe item.
				_mna.getSlots().get(0).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(1).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(2).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(3).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(4).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(5).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(6).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
				_mna.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the last clear sends all eight emptied input slots to
				// the client together.
				_plr.containerMenu.broadcastChanges();
			}
			// Reset refining progress and start the refining effect
			{
				// Resets the player's score in the objective named by this literal. The name and
				// the display name share the same literal, so any lookup of this score must use
				// exactly that string.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// getObjective returns null for an unknown name. Creating the objective on demand
				// as a dummy integer objective means the set below also works on a scoreboard that
				// has never seen it.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// forNameOnly keys the score by the scoreboard name string, so this player's score
				// returns to 0 each time a run starts.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Refining progress LianGuJinDu restarts at 0. markSyncDirty after each write flags
			// the player variables for syncing, so the change is sent to the client.
			var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			vars.LianGuJinDu = 0;
			vars.markSyncDirty();
			var vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// lg_ke is also zeroed at each run start, next to the progress value.
			vars1.lg_ke = 0;
			vars1.markSyncDirty();
			var vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// GuFang takes the fixed value 294.0; it is a double, hence the decimal literal.
			vars2.GuFang = 294.0;
			vars2.markSyncDirty();
			// The effect is only added on the server side. It lasts 2 ticks at amplifier 1, with
			// both ambient and visible false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when entity is not a player or the open menu is of another type. An empty slot
	 * also gives 0, and the slot 3-7 tests in execute compare against exactly that.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
			ItemStack _stk = _mna.getSlots().get(sltid).getItem();
			// A null stack counts as 0 as well, so callers never see a null and can compare the
			// result directly, for example with 1 for an input slot or with 0 for a slot that must
			// be empty.
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
