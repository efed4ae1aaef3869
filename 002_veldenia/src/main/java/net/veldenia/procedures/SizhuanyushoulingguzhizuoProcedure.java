/*
 * Checks a player's open mod menu for one exact layout and, when it matches and the LianGu player
 * flag is false, consumes the inputs and resets related state. The layout is a specific item in
 * slot 8, exactly one YU_SHOU_LING_GU_3 in each of slots 0 to 2, and slots 3 to 7 empty. Before
 * slots 0 to 7 are cleared, any input carrying either of two mod enchantments is copied into the
 * matching slot 10 to 17, and that slot's previous contents go back to the player's inventory. It
 * then zeroes two scoreboard scores and two player variables, sets GuFang to 341, and on the
 * server applies a short LGKE effect. getAmountInGUISlot supplies the per-slot counts that both
 * the entry check and the copying step rely on.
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
 * Holds only static members and no state of its own. All work reads and writes the player's
 * currently open container menu and the player's attached data.
 */
public class SizhuanyushoulingguzhizuoProcedure {
	/**
	 * Does nothing unless every entry condition holds. The world is used only to look up the two
	 * enchantments through its registry access. Every slot access goes through
	 * entity.containerMenu, so the menu must still be open when this runs.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any data lookup.
		if (entity == null)
			return;
		// Entry test, evaluated left to right with short-circuiting. If the entity is not a
		// player, or its open menu is not a MenuAccessor, each slot expression falls back to
		// ItemStack.EMPTY, whose item is air. The slot 8 check then fails and nothing changes. The
		// air comparisons for slots 3 to 7 pass only for empty stacks, and the paired count of 0
		// confirms it. Example: two YU_SHOU_LING_GU_3 in slot 0 fail the test, because
		// getAmountInGUISlot returns 2, not 1.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plrCldSlt9 && _plrCldSlt9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc9
						? _menuAcc9.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUSHOULINGGUGUFANG.get()
						&& (entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc10
								? _menuAcc10.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YU_SHOU_LING_GU_3.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldSlt49 && _plrCldSlt49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc49
						? _menuAcc49.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU_3.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldSlt88 && _plrCldSlt88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc88
						? _menuAcc88.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU_3.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldSlt127 && _plrCldSlt127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc127
						? _menuAcc127.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldSlt166 && _plrCldSlt166.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc166
						? _menuAcc166.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldSlt205 && _plrCldSlt205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc205
						? _menuAcc205.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldSlt244 && _plrCldSlt244.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc244
						? _menuAcc244.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldSlt283 && _plrCldSlt283.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc283
						? _menuAcc283.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0)) {
			// Slot 0 qualifies when its stack has a nonzero level of either veldenia:ben_ming_gu
			// or veldenia:lian_gu_shi_bao_liu. Both lookups use getOrThrow, so an enchantment
			// absent from the registry throws instead of counting as level 0. The 1 : 0 ternary
			// compared with == 1 is equivalent to the boolean itself.
			if ((((entity instanceof Player _plrCldSlt299 && _plrCldSlt299.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc299
					? _menuAcc299.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt300 && _plrCldSlt300.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc300
							? _menuAcc300.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Re-matches the player and menu to bind _player and _menu. The entry test already
				// required a player with a MenuAccessor menu, so this matches whenever the outer
				// test passed.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copies the input so that clearing slot 0 later does not empty the preserved
					// stack. The copy keeps the enchantments that made it qualify.
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count is set to slot 0's current count, which the entry check fixed at
					// 1, so the copy holds exactly one item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is handed back to the player's inventory
					// first, so overwriting the slot does not lose it. Example: if slot 10 holds 3
					// of some item, those 3 go to the inventory and slot 10 then receives the
					// single enchanted copy from slot 0.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					_menu.getSlots().get(10).set(_setstack);
					// Sends the output slot change to the client right away, before the next input
					// is examined.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 1, targeting slot 11. Each input slot n maps to
			// output slot n + 10.
			if ((((entity instanceof Player _plrCldSlt334 && _plrCldSlt334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc334
					? _menuAcc334.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt335 && _plrCldSlt335.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc335
							? _menuAcc335.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same preservation step for slot 2, copying into slot 12.
			if ((((entity instanceof Player _plrCldSlt334 && _plrCldSlt334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc334
					? _menuAcc334.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt335 && _plrCldSlt335.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc335
							? _menuAcc335.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 passed the entry check only as empty stacks, which carry no
			// enchantments, so this test and the four like it below do not pass in this call.
			// Their bodies would copy slots 3 to 7 into slots 13 to 17.
			if ((((entity instanceof Player _plrCldSlt334 && _plrCldSlt334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc334
					? _menuAcc334.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt335 && _plrCldSlt335.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc335
							? _menuAcc335.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldSlt334 && _plrCldSlt334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc334
					? _menuAcc334.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt335 && _plrCldSlt335.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc335
							? _menuAcc335.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldSlt334 && _plrCldSlt334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc334
					? _menuAcc334.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt335 && _plrCldSlt335.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc335
							? _menuAcc335.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldSlt334 && _plrCldSlt334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc334
					? _menuAcc334.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt335 && _plrCldSlt335.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc335
							? _menuAcc335.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldSlt334 && _plrCldSlt334.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc334
					? _menuAcc334.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldSlt335 && _plrCldSlt335.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc335
							? _menuAcc335.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plCSlot ? _plCSlot.containerMenu
							instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Inputs are cleared only after every preservation copy has been taken; clearing
			// earlier would leave the copies empty. Slot 8 is not cleared here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the last clear sends all eight emptied input slots to
				// the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets this entity's score on the first of two scoreboard objectives, on the
				// scoreboard of the entity's own level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _sn = "\u4E2D\u9014\u52A0\u6750\u65991";
				// getObjective returns null when no objective has this name, and the next step
				// handles that case.
				Objective _so = _sc.getObjective(_sn);
				// A missing objective is created under the same name, so the score update below
				// always has an objective. It uses the dummy criterion, so only commands or code
				// change its scores; it renders as an integer and shows its own name as its
				// display name.
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name; the entry is created if
				// absent, then set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same create-if-missing and reset-to-0 sequence for the second objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _sn = "\u4E2D\u9014\u52A0\u6750\u65992";
				Objective _so = _sc.getObjective(_sn);
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each player-variable change is followed by markSyncDirty so the updated attached
				// data is flagged for syncing. LianGuJinDu goes back to 0 here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 as well.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 341, not reset to zero like the other two
				// variables.
				_vars.GuFang = 341;
				_vars.markSyncDirty();
			}
			// The effect is added only on the logical server. It lasts 2 ticks with amplifier 1,
			// and both the ambient and visible flags are false, so it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(
						new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the menu is another type. An empty slot also
	 * yields 0, because an empty stack reports a count of 0. That is why the entry test can use a
	 * count of 0 to confirm that slots 3 to 7 are empty.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
			ItemStack _slotStack = _menuAcc.getSlots().get(sltid).getItem();
			// A null stack is also reported as 0, so callers can compare counts without a separate
			// null check.
			return _slotStack != null ? _slotStack.getCount() : 0;
		}
		return 0;
	}
}
