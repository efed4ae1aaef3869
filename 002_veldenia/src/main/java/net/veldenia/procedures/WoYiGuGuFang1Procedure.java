/*
 * Runs one step of a menu-based process for a player. It fires when the LianGu flag is false, slot
 * 8 holds the WO_YI_GU_GU_FANG item and slots 0–7 hold an exact set of materials, and it then
 * consumes those materials. Before slots 0–7 are emptied, any stack among them that carries the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied to the matching slot 10–17, and that
 * slot's old contents go back to the player. It then zeroes two scoreboard scores and the
 * LianGuJinDu and lg_ke player variables, sets GuFang to 389, and applies the LGKE effect on the
 * server. All slot access goes through the open menu's MenuAccessor, and getAmountInGUISlot reads
 * stack counts the same way.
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
 * Holds only static members: execute is the entry point and getAmountInGUISlot reads slot counts
 * for it.
 */
public class WoYiGuGuFang1Procedure {
	/**
	 * The world is used only for its registry access, to resolve the two enchantment keys. All
	 * item, score and variable work goes through entity, which must be a player with a
	 * MenuAccessor menu open for anything past the flag check to take effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData is called on it.
		if (entity == null)
			return;
		// Nothing happens while the LianGu player variable is true; only a false value lets the
		// recipe check run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) {
			// The recipe must match exactly: slot 8 the WO_YI_GU_GU_FANG item, slot 0 exactly 64
			// bookshelves, slot 1 exactly one SANZHUANSHEXINGGU, slot 2 exactly 64 GUCAIYUANSHI,
			// and slots 3–7 empty. An empty slot passes because its stack reports air as the item
			// and 0 as the count. A stack of 63 bookshelves or 2 SANZHUANSHEXINGGU fails. If the
			// entity is not a player or the open menu is not a MenuAccessor, every lookup falls
			// back to ItemStack.EMPTY, so the slot 8 test fails and nothing is consumed.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.WO_YI_GU_GU_FANG.get())
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.BOOKSHELF.asItem()) && (getAmountInGUISlot(entity, 0) == 64))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get()) && (getAmountInGUISlot(entity, 1) == 1))
					&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 64))
					&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
							&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
									? _mnu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
									&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
											? _mnu.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
											&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
													? _mnu.getSlots().get(6).getItem()
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
													&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
															? _mnu.getSlots().get(7).getItem()
															: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)))))))) {
				// Tests whether the slot 0 stack has either enchantment at a nonzero level; the
				// compare-to-1 ternaries reduce to exactly that. The || skips the second lookup
				// when the first matches. getOrThrow throws if an enchantment key is absent from
				// the registry. The trailing pattern match binds _plr and _mnu for use inside the
				// block.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					// The stack is copied, not moved, so the later clearing of slot 0 does not
					// touch the kept item. Its count is set from the same slot, which leaves it
					// unchanged: 64 bookshelves stay 64.
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed back to the player's
					// inventory before being overwritten, so an item kept on an earlier run is not
					// discarded by the set below.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(10).getItem().copy());
					_mnu.getSlots().get(10).set(setstack);
					// Pushes the changed slot contents out to the client.
					_plr.containerMenu.broadcastChanges();
				}
				// Same keep step for slot 1 into slot 11; each input slot i maps to output slot i
				// + 10.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					// Copy of slot 1 at its current count, which the recipe check fixed at one.
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 1));
					// Returns slot 11's previous contents to the player before replacing them.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(11).getItem().copy());
					_mnu.getSlots().get(11).set(setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Same keep step for slot 2 into slot 12.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					// Copy of slot 2, whose count the recipe check fixed at 64.
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's old contents go back to the player first.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(12).getItem().copy());
					_mnu.getSlots().get(12).set(setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Same keep step for slot 3 into slot 13.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's old contents are returned before the overwrite.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(13).getItem().copy());
					_mnu.getSlots().get(13).set(setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Same keep step for slot 4 into slot 14.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 4));
					// Slot 14's old contents are returned before the overwrite.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(14).getItem().copy());
					_mnu.getSlots().get(14).set(setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Same keep step for slot 5 into slot 15.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's old contents are returned before the overwrite.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(15).getItem().copy());
					_mnu.getSlots().get(15).set(setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Same keep step for slot 6 into slot 16.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16's old contents are returned before the overwrite.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(16).getItem().copy());
					_mnu.getSlots().get(16).set(setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Same keep step for slot 7 into slot 17, the last input/output pair.
				if ((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
						? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
								? _mnu.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1)))
						&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnuSlotItem ? _mnuSlotItem.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
					setstack.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17's old contents are returned before the overwrite.
					_plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(17).getItem().copy());
					_mnu.getSlots().get(17).set(setstack);
					_plr.containerMenu.broadcastChanges();
				}
				// Clears the input slots only after every keep block has copied from them. In the
				// reverse order, the copies would be taken from empty stacks. Slot 8, which holds
				// the recipe item, and output slots 10–17 are left as they are.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
					_mnu.getSlots().get(0).set(ItemStack.EMPTY);
					_mnu.getSlots().get(1).set(ItemStack.EMPTY);
					_mnu.getSlots().get(2).set(ItemStack.EMPTY);
					_mnu.getSlots().get(3).set(ItemStack.EMPTY);
					_mnu.getSlots().get(4).set(ItemStack.EMPTY);
					_mnu.getSlots().get(5).set(ItemStack.EMPTY);
					_mnu.getSlots().get(6).set(ItemStack.EMPTY);
					_mnu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast sends all eight cleared slots to the client.
					_plr.containerMenu.broadcastChanges();
				}
				{
					// Looks up the objective by name and, when it is missing, creates it as a
					// dummy integer objective, so the set below always has an objective to write
					// to.
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name and reset to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// Same lookup-or-create for the second objective, also reset to 0 for this
					// entity.
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// Resets LianGuJinDu to 0; markSyncDirty flags the changed player data for
					// syncing.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0d;
					_vars.markSyncDirty();
				}
				{
					// lg_ke is reset to 0 and flagged for syncing in the same way.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0.0d;
					_vars.markSyncDirty();
				}
				{
					// GuFang is set to 389 and flagged for syncing; getData is called twice, once
					// per step, on the same attachment.
					double _setval = 389.0d;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Adds the LGKE effect for 2 ticks at amplifier 1, neither ambient nor showing
				// particles. The call is skipped on the logical client, so only the server applies
				// it.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the open MenuAccessor menu. It returns 0 when the
	 * entity is not a player, when the menu is of another type, or when the stack is null. An
	 * empty slot also reports a count of 0, which is what lets slots 3–7 pass the recipe check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			ItemStack retval = _mnu.getSlots().get(sltid).getItem();
			if (retval != null)
				return retval.getCount();
		}
		// This fallback makes a non-player entity read as having 0 items in every slot.
		return 0;
	}
}
