/*
 * Runs a crafting step on the player's open mod menu. When a gate flag is off and slots 0 to 8
 * hold an exact layout, it moves every input stack carrying either of two mod enchantments into
 * the matching output slot, empties the eight input slots and resets the player's progress state.
 * Each slot read goes through the player's current container menu as a
 * VeldeniaModMenus.MenuAccessor, so nothing happens unless such a menu is open. After the items
 * move, it zeroes two scoreboard objectives and two synced player variables, sets GuFang to 366
 * and, on the server, applies a short LGKE effect.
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
 * Holds only static members and keeps no state between calls; all work happens inside execute.
 */
public class HuTuGuGuFang1Procedure {
	/**
	 * Uses the world only to reach the registry access for the enchantment lookups; all slot state
	 * comes from the entity's open menu. When the guard fails it returns without touching slots,
	 * scores or variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail on the first getData call below, so it is rejected before
		// anything else.
		if (entity == null)
			return;
		// The guard needs LianGu to be false and this exact layout: slot 8 holds HU_TU_GU_GU_FANG,
		// slots 0 and 1 each hold exactly one YU_HU_GU_4, slot 2 holds exactly 16 black banners,
		// and slots 3 to 7 are empty with count 0. For a non-player entity or another menu, every
		// slot read falls back to ItemStack.EMPTY, whose item is air, so the slot 8 test fails and
		// nothing runs. For example, 15 or 17 banners in slot 2, or two YU_HU_GU_4 stacked in slot
		// 0, block the step. This procedure never changes LianGu itself.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
						? _menu0.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_TU_GU_GU_FANG.get()
						&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
								? _menu2.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_HU_GU_4.get() && getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
								? _menu5.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_HU_GU_4.get() && getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
						? _menu8.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.BLACK_BANNER.asItem() && getAmountInGUISlot(entity, 2) == 16)
				&& (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11
						? _menu11.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& (((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14
						? _menu14.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17
						? _menu17.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& (((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20
						? _menu20.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& (((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23
						? _menu23.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Input slots 0-7 carrying either enchantment are copied to output slots 10-17 before the inputs are cleared
			if (((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26
					? _menu26.getSlots().get(0).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
							? _menu28.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				// Reached when the slot 0 stack has a nonzero level of either ben_ming_gu or
				// lian_gu_shi_bao_liu; getOrThrow throws if either key is absent from the
				// enchantment registry. The copy is taken here, before slot 0 is emptied further
				// down, because emptying first would lose the stack.
				ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
						? _menu31.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// Sizes the copy from the live slot count. For the single YU_HU_GU_4 that the
				// guard demands in slot 0, the copy holds 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Hands whatever already sits in output slot 10 back to the player's inventory
				// first, so that overwriting the slot does not destroy it. Example: a leftover
				// stack in slot 10 goes back to the player, then slot 10 receives the enchanted
				// copy taken from slot 0.
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(10).getItem().copy());
				// The output slot index is always the input index plus 10.
				_pMenu.getSlots().get(10).set(_setstack);
				// Sends the changed slots to the client viewing the menu.
				_player.containerMenu.broadcastChanges();
			}
			// Applies the same move to slot 1, writing to slot 11. By the guard, this stack is
			// also a single YU_HU_GU_4, so a qualifying copy has count 1.
			if (((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33
					? _menu33.getSlots().get(1).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35
							? _menu35.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				ItemStack _setstack = (entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
						? _menu38.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(11).getItem().copy());
				_pMenu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 goes to slot 12. When it qualifies, the copy carries the full count of 16
			// reported by getAmountInGUISlot.
			if (((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40
					? _menu40.getSlots().get(2).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42
							? _menu42.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				ItemStack _setstack = (entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45
						? _menu45.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(12).getItem().copy());
				_pMenu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// From here on, each block shifts both indices by one, so slot 3 maps to 13, and so on
			// up to slot 7 mapping to 17.
			if (((((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47
					? _menu47.getSlots().get(3).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49
							? _menu49.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				ItemStack _setstack = (entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52
						? _menu52.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(13).getItem().copy());
				_pMenu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54
					? _menu54.getSlots().get(4).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56
							? _menu56.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				ItemStack _setstack = (entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59
						? _menu59.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(14).getItem().copy());
				_pMenu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61
					? _menu61.getSlots().get(5).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63
							? _menu63.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				ItemStack _setstack = (entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66
						? _menu66.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(15).getItem().copy());
				_pMenu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			if (((((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68
					? _menu68.getSlots().get(6).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70
							? _menu70.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				ItemStack _setstack = (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73
						? _menu73.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(16).getItem().copy());
				_pMenu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Last of the eight per-slot blocks, taking slot 7 into output slot 17.
			if (((((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75
					? _menu75.getSlots().get(7).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| ((((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77
							? _menu77.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				ItemStack _setstack = (entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80
						? _menu80.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_pMenu.getSlots().get(17).getItem().copy());
				_pMenu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Runs after all eight copy blocks, so each qualifying stack is already in its output
			// slot before its input is emptied. Input stacks without either enchantment are simply
			// removed here, with no copy.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pMenu) {
				_pMenu.getSlots().get(0).set(ItemStack.EMPTY);
				_pMenu.getSlots().get(1).set(ItemStack.EMPTY);
				_pMenu.getSlots().get(2).set(ItemStack.EMPTY);
				_pMenu.getSlots().get(3).set(ItemStack.EMPTY);
				_pMenu.getSlots().get(4).set(ItemStack.EMPTY);
				_pMenu.getSlots().get(5).set(ItemStack.EMPTY);
				_pMenu.getSlots().get(6).set(ItemStack.EMPTY);
				_pMenu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight emptied slots.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The score is keyed by the entity's scoreboard name, so this reset applies to
				// this player only.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// Creates the objective on first use as a dummy integer objective that shows its
				// own name as display name and has no number format, so it need not exist
				// beforehand.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				// Sets the score to 0 whether it existed already or was just created by
				// getOrCreatePlayerScore.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Performs the same lookup-or-create and reset for the second objective.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write is followed by markSyncDirty so the new value is flagged for
				// syncing. Every block fetches the attachment again through entity.getData before
				// writing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is zeroed in the same way as LianGuJinDu above.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 366 rather than reset to zero like the other
				// two fields.
				_vars.GuFang = 366;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, which
			// is level II, with the ambient and visible-particle flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. An index
	 * outside the menu's slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot returns 0 here, because ItemStack.EMPTY reports count 0; the guard
			// relies on this for slots 3 to 7.
			if (stack != null)
				return stack.getCount();
		}
		// Any entity that is not a player with a MenuAccessor menu open, or a null stack, also
		// yields 0.
		return 0;
	}
}
