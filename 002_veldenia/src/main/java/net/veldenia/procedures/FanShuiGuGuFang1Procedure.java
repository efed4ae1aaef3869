/*
 * Checks a player's open custom menu for one fixed layout and, when it matches and the LianGu
 * player flag is off, uses up the inputs. The layout is a specific item in slot 8, exactly one of
 * a given item in each of slots 0 to 2, and slots 3 to 7 empty. Before slots 0 to 7 are cleared,
 * any input stack carrying either of two named enchantments is copied into its paired slot, 10 to
 * 17. It then zeroes two per-player scoreboard scores, resets two player variables, stores 329 in
 * GuFang and applies a short effect. The one helper reads a slot's stack count from the same open
 * menu that every check and write goes through.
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
 * Holds no state of its own. Everything read or written lives on the player: its open menu, its
 * attached variables, its scoreboard scores and its effects.
 */
public class FanShuiGuGuFang1Procedure {
	/**
	 * world is used only to reach the enchantment registry. Scoreboard work goes through
	 * entity.level() instead.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable, menu or registry access.
		if (entity == null)
			return;
		// The guard is one short-circuit chain, so the first failed test skips the rest. Each slot
		// read falls back to ItemStack.EMPTY (item air, count 0) when the entity is not a Player
		// or its open menu is not a MenuAccessor. Slots 0 to 2 need both the right item and a
		// count of exactly 1, so a stack of two fails the match. Slots 3 to 7 need air with count
		// 0. Slot 8 is only matched, never counted or cleared, so its item stays after a run.
		// LianGu is only read here, never set.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player _plr
				? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(8).getItem()
						: ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.FAN_SHUI_GU_GU_FANG.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(0).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_YU_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(1).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_SHUI_GU.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(2).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_YU_GU.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(3).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(4).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(5).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(6).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
						? _mn.getSlots().get(7).getItem()
						: ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// inputs carrying either enchantment are copied to slots 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(0).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(0).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				// The Player and MenuAccessor test is repeated before every write so that _player
				// and _menu are bound. If it fails, that copy step is skipped without any message.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() gives the output slot its own stack. Clearing slot 0 a few steps
					// later therefore leaves the stored copy and its enchantments intact.
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count comes from the helper rather than from the copied stack. Because
					// the guard required exactly 1 in slot 0, this is always 1 here. Example: slot
					// 0 holds one CHUN_YU_GU with ben_ming_gu at level 1, so slot 10 receives one
					// CHUN_YU_GU with that enchantment.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// set replaces whatever slot 10 already holds rather than merging with it; an
					// item left there from an earlier run goes to the player's inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 pairs with slot 11 under the same rule. The test asks for ben_ming_gu first
			// and looks up lian_gu_shi_bao_liu only when the first level is 0. lookupOrThrow and
			// getOrThrow throw if the registry or key is absent, which would end the call before
			// any input slot is cleared.
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(1).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(1).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				// The write block is entered only if the enchantment test above found a nonzero
				// level for either key on slot 1.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The guard required exactly one XUE_SHUI_GU in slot 1, so the stored copy
					// also has a count of 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Whatever slot 11 held is handed to the player's inventory first, so a second
					// qualifying run does not lose the first run's copy.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 holds the second required CHUN_YU_GU and pairs with slot 12, following the
			// same read, count and write order as slots 0 and 1.
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(2).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(2).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count is taken from slot 2 itself, not from slot 0, even though both
					// hold the same item.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 keep the same pairing, input i to output i + 10. By this point the
			// guard has already required each of them to be air with count 0.
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(3).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(3).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 pairs with slot 14. Both enchantment keys are checked on that input stack
			// alone.
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(4).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(4).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with slot 15, with the same two-key enchantment test.
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(5).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(5).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 pairs with slot 16, with the same two-key enchantment test.
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(6).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(6).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 pairs with slot 17. This is the last copy step, and it runs before any input
			// is cleared.
			if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
					? _mn.getSlots().get(7).getItem()
					: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn
							? _mn.getSlots().get(7).getItem()
							: ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							? 1
							: 0) == 1))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem()
									: ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// As with the other outputs, the old content of slot 17 goes back to the
					// inventory before set replaces it.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing runs only after all eight copy steps and goes in order from slot 0 to slot
			// 7. Setting EMPTY removes the inputs outright instead of returning them to the
			// player. broadcastChanges after each set sends that slot's change to the client.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(0).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 1's XUE_SHUI_GU is removed here, whether or not it was enchanted and copied to
			// slot 11.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(1).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2's CHUN_YU_GU is removed the same way.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(2).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 were required to be empty, yet they are still set to EMPTY one by one,
			// each followed by its own broadcast.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(3).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(4).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(5).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(6).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ItemStack.EMPTY;
				_menu.getSlots().get(7).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Objectives are looked up by name on the scoreboard of the entity's own level.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// A missing objective is created as a DUMMY with integer rendering, so a first run
				// in a fresh world still has one to write to. Later runs find it by name and do
				// not create it again.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料1"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name through forNameOnly, not by
				// the entity object. It is set to 0 whatever value it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// The second objective is found or created and reset to 0 in exactly the same way.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
							Component.literal("中途加材料2"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write fetches the attached PlayerVariables, changes one field and
				// calls markSyncDirty right after it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 just like LianGuJinDu above.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				// GuFang receives the fixed value 329.0 on every successful run, replacing any
				// earlier value.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = 329.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. Its duration is 2 ticks and its
			// amplifier is 1, which is level II. ambient is false and the final false hides its
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, when the open menu is another type, or when the
	 * stack is null. An empty slot also yields 0, because an empty stack reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity player, int sltid) {
		if (player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// The cast repeats the instanceof test above because that pattern binds no variable
			// for the menu.
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
