/*
 * Runs one crafting step in a custom container menu. The step fires when the player's open menu
 * holds the recipe item in slot 8, exactly one YU_YING_GU_3 in each of slots 0 and 1, exactly 64
 * GUCAIYUANSHI in slot 2 and nothing in slots 3 to 7, and the player's LianGu flag is false.
 * Before the inputs are cleared, any ingredient carrying either of two mod enchantments is carried
 * over into slot input + 10, and whatever sat there goes back to the player's inventory.
 * Afterwards two scoreboard scores and two player variables are reset to 0, GuFang is set to 503
 * and a short LGKE effect is applied on the server. The private helper supplies the slot counts
 * for both the recipe test and the carried-over copies.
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
 * Has no fields, so calls share nothing except the player's open menu, the level's scoreboard and
 * the variables attached to the entity.
 */
public class YuYingGu4GuFang1Procedure {
	/**
	 * Does the check and the changes in one call, with no return value to say whether the craft
	 * happened. The world is used only for registry access when resolving the two enchantments.
	 * getOrThrow throws if either key is missing from the enchantment registry, and that lookup is
	 * reached only after the recipe test has passed. All slot data comes from the entity's
	 * currently open menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// This guard is needed because getData on the next line runs before any Player type check.
		if (entity == null)
			return;
		// The && chain short-circuits left to right, so the LianGu flag is read first and the
		// slots only if it is false. For a non-player, or a player whose open menu is not a
		// MenuAccessor, each slot read falls back to ItemStack.EMPTY, whose item is air. The slot
		// 8 comparison then fails and nothing changes. An empty slot passes both the air test and
		// the count 0 test, so slots 3 to 7 must be empty. Example: 63 GUCAIYUANSHI in slot 2
		// fails the == 64 test and the whole step is skipped.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && (entity instanceof Player _plrCldCheck2
				&& _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_4_GU_FANG.get()
				&& (entity instanceof Player _plrCldCheck3
						&& _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_3.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plrCldCheck4
						&& _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_3.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plrCldCheck5
						&& _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& getAmountInGUISlot(entity, 2) == 64
				&& (entity instanceof Player _plrCldCheck6
						&& _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _plrCldCheck7
						&& _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _plrCldCheck8
						&& _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _plrCldCheck9
						&& _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plrCldCheck10
						&& _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Ingredients carrying a preserving enchantment are copied to the matching output slot (input + 10)
			if ((((entity instanceof Player _plrCldCheck11
					&& _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck13
							&& _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// Taking a copy keeps the output slot from sharing one mutable ItemStack object
				// with the input slot, which is cleared further down.
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
														.copy();
				// The count is read again from the live slot. For slot 0 the recipe test fixed it
				// at 1, so the carried-over stack has one item.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already occupied slot 10 is copied into the player's inventory before
				// it is overwritten, so a leftover output is not destroyed.
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(10).getItem().copy());
				// This must come after the hand-back above, because once set runs the old contents
				// can no longer be reached through the slot.
				_menuAccess.getSlots().get(10).set(_setstack);
				// Pushes the changed output slot to the client straight away, before the input
				// slots are cleared further down.
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plrCldCheck16
					&& _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck18
							&& _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				// The source slot is read again here rather than reusing the stack from the
				// condition, and it is copied for the same reason as for slot 0.
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
														.copy();
				// Slot 1 also holds exactly one item under the recipe test, so this count is 1.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(11).getItem().copy());
				_menuAccess.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Covers slot 2 into slot 12. Here getAmountInGUISlot returns 64, so a qualifying
			// GUCAIYUANSHI stack lands in slot 12 as all 64 items, not one.
			if ((((entity instanceof Player _plrCldCheck21
					&& _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck23
							&& _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
														.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// As with the other outputs, the previous slot 12 item is copied back to the
				// inventory before it is replaced.
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(12).getItem().copy());
				_menuAccess.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Covers slot 3 into slot 13. The offset of 10 pairs every input with its output:
			// 0→10, 1→11 and so on up to 7→17.
			if ((((entity instanceof Player _plrCldCheck26
					&& _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck28
							&& _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
														.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(13).getItem().copy());
				_menuAccess.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Covers slot 4 into slot 14, with the same two-enchantment test and the same
			// return-then-overwrite order.
			if ((((entity instanceof Player _plrCldCheck31
					&& _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck33
							&& _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
														.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(14).getItem().copy());
				_menuAccess.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Covers slot 5 into slot 15, following the same pattern.
			if ((((entity instanceof Player _plrCldCheck36
					&& _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck38
							&& _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
														.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(15).getItem().copy());
				_menuAccess.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Covers slot 6 into slot 16, following the same pattern.
			if ((((entity instanceof Player _plrCldCheck41
					&& _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck43
							&& _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
														.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(16).getItem().copy());
				_menuAccess.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Covers slot 7 into slot 17, the last input/output pair.
			if ((((entity instanceof Player _plrCldCheck46
					&& _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| ((entity instanceof Player _plrCldCheck48
							&& _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
											? 1
											: 0) == 1)
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
				ItemStack _setstack = (entity instanceof Player _plrCldItem
						&& _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
														.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menuAccess.getSlots().get(17).getItem().copy());
				_menuAccess.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Consume all ingredient slots
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// This clearing runs only after all eight carry-over blocks have copied their
				// stacks. If the order were reversed, every copy would read an empty slot and
				// nothing would be kept. Slot 8, which holds the recipe item, is not cleared.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the eight clears syncs all the emptied slots together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each scoreboard block looks up an objective by name and, if it is missing,
				// creates it with the dummy criterion and integer display. This lets the score be
				// set even in a world where the objective was never defined.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				// addObjective is reached only when the lookup returns null, so an objective that
				// already exists keeps its display settings.
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than by the entity
				// object, and it is set to 0 whatever its previous value.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Handles the second objective in the same way. Its name differs from the first
				// only in the trailing digit.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				if (_so == null)
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable change is followed by markSyncDirty, which flags the attached
				// player data for syncing by the mod's variable system. A change made without that
				// call would not be flagged.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu is set to 0 outright rather than decremented, so its value before
				// the craft does not matter.
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is likewise reset to 0 in its own block, with its own sync flag.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is overwritten rather than added to, so repeating the craft leaves it at
				// 503 each time.
				_vars.GuFang = 503;
				_vars.markSyncDirty();
			}
			// The effect is added only when not on the client side. The constructor arguments give
			// a duration of 2 ticks and amplifier 1, which is level II, with false for both
			// ambient and visible.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player, for a different menu type or for an empty slot. sltid must be a valid
	 * index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Uses the same pattern-matched cast as the slot reads in execute, so both fall back in
		// the same cases.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			ItemStack stk = _menuAccess.getSlots().get(sltid).getItem();
			// This null check falls through to the final return of 0 instead of calling getCount
			// on null.
			if (stk != null) {
				return stk.getCount();
			}
		}
		// Reporting 0 makes a missing menu look like an empty slot. The item comparisons in
		// execute still decide the outcome, because the slot 8 check fails whenever no
		// MenuAccessor is open.
		return 0;
	}
}
