/*
 * Checks a custom container menu for one exact layout and, when the player's LianGu flag is false
 * and the layout matches, uses up the inputs and resets several pieces of player state. execute
 * reads slots through the MenuAccessor view of the player's open menu and counts stacks with
 * getAmountInGUISlot. It copies any input stack carrying either of two enchantments into a paired
 * output slot, then empties input slots 0 to 7, zeroes two scoreboard scores and three player
 * variables, and applies the LGKE effect. Slot 8 is only read, so its item stays in place. The
 * copy steps must run before the clearing steps, because both touch the same input slots.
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
 * Holds only static methods and keeps no state of its own; each call works from the entity's
 * currently open menu and its attached PLAYER_VARIABLES data.
 */
public class Shuiyuegugufang1Procedure {
	/**
	 * Returns without doing anything unless the entity is non-null, LianGu is false and the open
	 * menu matches the layout; world is used only to look up the two enchantments in its registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu is read from the attached PLAYER_VARIABLES data; when it is true the whole method
		// is a no-op.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// Every operand reads its slot again from the open menu. For a non-player, or a menu
			// that is not a MenuAccessor, the read yields ItemStack.EMPTY, whose item is air, so
			// the first comparison with SHUIYUEGUGUFANG fails and nothing happens. Slots 0 to 2
			// need exactly one of their item each: two YUEYINGGU in slot 0 fail the count check.
			// Slots 3 to 7 must hold air with a count of 0.
			if (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (8)).getItem() : ItemStack.EMPTY))
					.getItem() == VeldeniaModItems.SHUIYUEGUGUFANG.get()
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (0)).getItem() : ItemStack.EMPTY))
							.getItem() == VeldeniaModItems.YUEYINGGU.get()
					&& getAmountInGUISlot(entity, 0) == 1
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (1)).getItem() : ItemStack.EMPTY))
							.getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
					&& getAmountInGUISlot(entity, 1) == 1
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (2)).getItem() : ItemStack.EMPTY))
							.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
					&& getAmountInGUISlot(entity, 2) == 1
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (3)).getItem() : ItemStack.EMPTY))
							.getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 3) == 0
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (4)).getItem() : ItemStack.EMPTY))
							.getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 4) == 0
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (5)).getItem() : ItemStack.EMPTY))
							.getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 5) == 0
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (6)).getItem() : ItemStack.EMPTY))
							.getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 6) == 0
					&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (7)).getItem() : ItemStack.EMPTY))
							.getItem() == Blocks.AIR.asItem()
					&& getAmountInGUISlot(entity, 7) == 0) {
				// Output happens only if the slot 0 stack has a non-zero level of
				// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. getOrThrow throws rather
				// than skipping when either enchantment is absent from the world's registry. The
				// trailing pattern match binds _player and _current, which the body uses for
				// writing.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (0)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (0)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					// The copy gives slot 10 its own stack object, separate from the one in slot
					// 0, which is cleared further down.
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (0)).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the live slot, not from the copy. Because the outer
					// check fixed slot 0 at one item, the output stack here always has a count of
					// 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already holds is handed back to the player's inventory
					// before it is overwritten, so it is not lost. An empty slot adds nothing.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(10).getItem().copy());
					_current.getSlots().get(10).set(_setstack);
					// broadcastChanges pushes the changed slot contents to the client; without it
					// the client would show stale slots until the next sync.
					_player.containerMenu.broadcastChanges();
				}
				// Same step for input slot 1: an enchanted stack there is copied, with count 1,
				// into slot 11 after slot 11's old content goes back to the inventory.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (1)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (1)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (1)).getItem()
							: ItemStack.EMPTY).copy();
					// As with slot 0, the count is read from slot 1 itself, which the outer check
					// fixed at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(11).getItem().copy());
					_current.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Same step for input slot 2 into output slot 12. Input slot n always pairs with
				// output slot n plus 10.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (2)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (2)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (2)).getItem()
							: ItemStack.EMPTY).copy();
					// The count for the slot 12 copy comes from slot 2, fixed at 1 by the outer
					// check.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(12).getItem().copy());
					_current.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 follow the same n plus 10 pairing, giving output slots 13 to 17.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (3)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (3)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (3)).getItem()
							: ItemStack.EMPTY).copy();
					// The count is taken from slot 3 itself, so the copy matches what that slot
					// held.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(13).getItem().copy());
					_current.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 4 pairs with output slot 14 by the same rule.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (4)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (4)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (4)).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					// The previous slot 14 content is returned to the inventory before the
					// replacement is set.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(14).getItem().copy());
					_current.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 5 pairs with output slot 15.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (5)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (5)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (5)).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(15).getItem().copy());
					_current.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 6 pairs with output slot 16.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (6)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (6)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (6)).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(16).getItem().copy());
					_current.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Input slot 7 pairs with output slot 17, the last of the copy steps.
				if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (7)).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui ? _gui.getSlots().get((Integer) (7)).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1)
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui
							? _gui.getSlots().get((Integer) (7)).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(17).getItem().copy());
					// Slot 17 receives the copied stack only after its old content has been placed
					// back in the inventory.
					_current.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				// Clearing starts only after all eight copy steps, because each copy reads its
				// input slot. Clearing first would leave only empty stacks to copy. Each input
				// slot from 0 to 7 is set to empty here whether or not it was copied; slot 8 is
				// never touched.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(0).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				// Empties slot 1, consuming its input whether or not it was copied to slot 11.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(1).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				// Empties slot 2, the last of the three slots the outer check required to be
				// filled.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(2).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 were already required to be empty, so setting them to empty leaves
				// their contents the same and still triggers a broadcast.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(3).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(4).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(5).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					_current.getSlots().get(6).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					// Empties slot 7, the last input slot; the broadcast after it sends the final
					// cleared state.
					_current.getSlots().get(7).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				{
					// Looks up the objective 中途加材料1 by name and, if it is absent, creates it as a
					// dummy integer objective. A fresh world therefore gets it on first use. The
					// entity's score is then set to 0, keyed by its scoreboard name rather than
					// the entity object.
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("中途加材料1");
					if (_obj == null)
						_obj = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
								null);
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
				}
				{
					// Same reset for the objective 中途加材料2, which is also created on demand and set
					// to 0 for this entity's scoreboard name.
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _obj = _sco.getObjective("中途加材料2");
					if (_obj == null)
						_obj = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
								null);
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
				}
				{
					// Each variable block fetches PLAYER_VARIABLES again, changes one field and
					// calls markSyncDirty so that the change is flagged for syncing.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is reset to 0 in the same way, again flagged for sync.
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is a double, so the value is written as 448.0.
					_vars.GuFang = 448.0;
					_vars.markSyncDirty();
				}
				// The effect is added only on the logical server, and only to living entities,
				// which include players. The effect lasts 2 ticks with amplifier 1, is not ambient
				// and shows no particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count of the given slot in the entity's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor, so a caller cannot tell that case
	 * apart from an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports a count of 0, and a null item also maps to 0, so this never
			// returns a negative value.
			return stk != null ? stk.getCount() : 0;
		}
		return 0;
	}
}
