/*
 * Checks whether the player's open mod menu holds a fixed arrangement and, if so, consumes it and
 * updates the player's state. The arrangement is NIAN_GU_GU_FANG in slot 8, exactly one YUEGU in
 * each of slots 0-2, and slots 3-7 empty, and it only counts while the player variable LianGu is
 * false. On a match, ingredients carrying either of two enchantments are copied into output slots
 * 10-17, and whatever those output slots held goes back to the player's inventory. Then slots 0-7
 * are cleared, two scoreboard scores and two player variables are set to zero, GuFang is set to
 * 530, and a short LGKE effect is applied. The helper getAmountInGUISlot supplies every stack
 * count the checks and copies need.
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
 * Holds only static code. Each slot read goes through the player's containerMenu cast to
 * VeldeniaModMenus.MenuAccessor, so any entity that is not a Player, or a player with a different
 * menu open, reads as ItemStack.EMPTY.
 */
public class NianGuGuFang1Procedure {
	/**
	 * The guard below is one long AND chain that stops at the first mismatch. An empty stack's
	 * item is air, so a non-player or a foreign menu fails at the slot 8 test. Slots 0-2 need
	 * YUEGU with a count of exactly 1; two YUEGU stacked in slot 0 fail. Slots 3-7 need both an
	 * air item and a count of 0. The count of slot 8 is never tested, and slot 8 is never changed
	 * afterwards, so NIAN_GU_GU_FANG stays in place after a successful run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before anything is read. Later steps call methods on entity
		// directly: getData, level and getScoreboardName.
		if (entity == null)
			return;
		// Recipe: NIAN_GU_GU_FANG in slot 8, one YUEGU in each of slots 0-2, slots 3-7 empty
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false)
				&& (((((entity instanceof Player _plr54 ? _plr54.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.NIAN_GU_GU_FANG.get())
						&& (((((entity instanceof Player _plr75 ? _plr75.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUEGU.get())
								&& (getAmountInGUISlot(entity, 0) == 1)))
						&& (((((entity instanceof Player _plr96 ? _plr96.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUEGU.get())
								&& (getAmountInGUISlot(entity, 1) == 1)))
						&& (((((entity instanceof Player _plr117 ? _plr117.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUEGU.get())
								&& (getAmountInGUISlot(entity, 2) == 1)))
						&& ((((((entity instanceof Player _plr138 ? _plr138.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0))
								&& (((((entity instanceof Player _plr176 ? _plr176.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 4) == 0))
										&& ((((((entity instanceof Player _plr214 ? _plr214.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
												.getItem() == Blocks.AIR.asItem())
												&& (getAmountInGUISlot(entity, 5) == 0))
												&& (((((entity instanceof Player _plr252 ? _plr252.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem())
														&& (getAmountInGUISlot(entity, 6) == 0))
														&& ((((entity instanceof Player _plr290 ? _plr290.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem())
																&& (getAmountInGUISlot(entity, 7) == 0))))))))))) {
			// Ingredients carrying ben_ming_gu or lian_gu_shi_bao_liu are moved to output slots 10-17
			if ((((entity instanceof Player _plr329 ? _plr329.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr348 ? _plr348.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				// Reached when slot 0's stack has a nonzero level of ben_ming_gu or
				// lian_gu_shi_bao_liu. Each lookup uses getOrThrow on the world's enchantment
				// registry, so it throws if either key is not registered.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					// The output slot's current contents are handed to the player's inventory as a
					// copy before the slot is overwritten on the next line, so those items are not
					// lost when the slot is replaced.
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(10).getItem().copy());
					// The output gets a copy of the ingredient with the count that
					// getAmountInGUISlot reports. For slots 0-2 the guard fixed that count at 1.
					// Example: slot 0 holds one YUEGU with ben_ming_gu at level 1, so slot 10 now
					// holds one such YUEGU, and slot 0 itself is emptied later.
					_first.getSlots().get(10).set(((entity instanceof Player _plr373 ? _plr373.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 0)));
					// Pushes the changed slot contents to the client watching this menu, so the
					// screen shows the moved stacks.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same move as for slot 0, pairing ingredient slot 1 with output slot 11. Its level
			// checks run after slot 10 was written but before any ingredient slot is cleared, so
			// slot 1 still holds its stack.
			if ((((entity instanceof Player _plr391 ? _plr391.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr410 ? _plr410.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				// The Player and MenuAccessor checks are repeated here, although they already
				// passed in the guard, because each block binds its own _player and _first names.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(11).getItem().copy());
					_first.getSlots().get(11).set(((entity instanceof Player _plr435 ? _plr435.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 1)));
					_player.containerMenu.broadcastChanges();
				}
			}
			// Ingredient slot 2 pairs with output slot 12. The offset between an ingredient slot
			// and its output slot is always 10 across these eight blocks.
			if ((((entity instanceof Player _plr453 ? _plr453.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr472 ? _plr472.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				// Same handoff as the earlier blocks: output slot 12's old contents go to the
				// inventory first, then the slot is overwritten with a copy of slot 2.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(12).getItem().copy());
					_first.getSlots().get(12).set(((entity instanceof Player _plr497 ? _plr497.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 2)));
					_player.containerMenu.broadcastChanges();
				}
			}
			// Ingredient slot 3 pairs with output slot 13, under the same enchantment test and
			// slot handoff as the blocks above.
			if ((((entity instanceof Player _plr515 ? _plr515.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr534 ? _plr534.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(13).getItem().copy());
					_first.getSlots().get(13).set(((entity instanceof Player _plr559 ? _plr559.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 3)));
					_player.containerMenu.broadcastChanges();
				}
			}
			// Ingredient slot 4 pairs with output slot 14.
			if ((((entity instanceof Player _plr577 ? _plr577.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr596 ? _plr596.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(14).getItem().copy());
					_first.getSlots().get(14).set(((entity instanceof Player _plr621 ? _plr621.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 4)));
					_player.containerMenu.broadcastChanges();
				}
			}
			// Ingredient slot 5 pairs with output slot 15.
			if ((((entity instanceof Player _plr639 ? _plr639.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr658 ? _plr658.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(15).getItem().copy());
					_first.getSlots().get(15).set(((entity instanceof Player _plr683 ? _plr683.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 5)));
					_player.containerMenu.broadcastChanges();
				}
			}
			// Ingredient slot 6 pairs with output slot 16.
			if ((((entity instanceof Player _plr701 ? _plr701.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr720 ? _plr720.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(16).getItem().copy());
					_first.getSlots().get(16).set(((entity instanceof Player _plr745 ? _plr745.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 6)));
					_player.containerMenu.broadcastChanges();
				}
			}
			// Ingredient slot 7 pairs with output slot 17, the last of the eight copy blocks. It
			// must finish before the clearing below starts.
			if ((((entity instanceof Player _plr763 ? _plr763.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
					|| (((entity instanceof Player _plr782 ? _plr782.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
					_player.getInventory().placeItemBackInInventory(_first.getSlots().get(17).getItem().copy());
					_first.getSlots().get(17).set(((entity instanceof Player _plr807 ? _plr807.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copyWithCount(getAmountInGUISlot(entity, 7)));
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing of slots 0-7 starts only after all eight copy blocks have read them. If a
			// slot were cleared first, its copy would be built from ItemStack.EMPTY and the output
			// slot would receive nothing. Every ingredient is removed here, whether or not it was
			// copied to an output.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				// Slot 0 is set to ItemStack.EMPTY, and each clear is followed by broadcastChanges
				// so the client sees every slot empty.
				_first.getSlots().get(0).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				_first.getSlots().get(1).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				_first.getSlots().get(2).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			// Slots 3-7 are already empty by the guard's rule; setting them to EMPTY anyway leaves
			// all eight ingredient slots in the same known state.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				_first.getSlots().get(3).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				_first.getSlots().get(4).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				_first.getSlots().get(5).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				_first.getSlots().get(6).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _first) {
				// Slot 7 is the last ingredient slot cleared. Slots 8-17 are not touched by this
				// clearing.
				_first.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets the player's score in the first of two objectives whose escaped names
				// differ only in their last digit. The objective lives on the scoreboard of the
				// entity's level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _obj = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
				// getObjective gives null when the objective does not exist yet. In that case it
				// is created as a dummy objective with the escaped string as its display text,
				// integer rendering, display auto-update on, and no number format.
				if (_obj == null) {
					_obj = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name through
				// ScoreHolder.forNameOnly and set to 0. getOrCreatePlayerScore makes the entry if
				// the player had none.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Same reset for the second objective. It is looked up and created in the same
				// way, so either objective can be missing beforehand without failing.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _obj = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
				if (_obj == null) {
					_obj = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// Zeroes LianGuJinDu in the player's attached variables. Every write is followed
				// by markSyncDirty so the changed value is flagged for syncing.
				final double _setval = 0;
				// getData is called again for each access instead of being held in a local. All
				// the writes go to the same attached PLAYER_VARIABLES object.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// lg_ke is zeroed in the same way. LianGu itself is only read by the guard and is
				// not written anywhere in this method.
				final double _setval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// GuFang is set to 530. This is an absolute value, not an increment, so repeating
				// the procedure leaves GuFang at 530.
				final double _setval = 530;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Applied only on the server side. The LGKE effect lasts 2 ticks at amplifier 1, with
			// ambient off and particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu, or 0 for a
	 * non-player or another menu. sltid indexes getSlots directly, so an index past the menu's
	 * slot list throws instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A stack that is null falls through to the final return of 0, the same as an empty
			// slot. An empty stack itself reports a count of 0.
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for other menus and for null stacks alike, which is why the
		// guard pairs the empty-slot test with an air-item test.
		return 0;
	}
}
