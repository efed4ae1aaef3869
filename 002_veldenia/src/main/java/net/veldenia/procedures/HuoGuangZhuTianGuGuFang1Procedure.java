/*
 * Runs a one-shot conversion on the player's open mod menu when the player's LianGu flag is false
 * and the slots hold an exact layout. That layout is a HUO_GUANG_ZHU_TIAN_GU_GU_FANG in slot 8,
 * exactly one FEN_SHEN_GU in each of slots 0–2, and nothing in slots 3–7. Before slots 0–7 are
 * wiped, any of them carrying a nonzero level of veldenia:ben_ming_gu or
 * veldenia:lian_gu_shi_bao_liu is copied into slot 10–17 at the same offset, and the old occupant
 * of that slot goes back to the player's inventory. Then two scoreboard objectives are zeroed,
 * three player variables are written and a brief LGKE effect is applied on the server. Every slot
 * read goes through the container menu cast to VeldeniaModMenus.MenuAccessor, so nothing happens
 * unless the player's open menu implements it.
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

/**
 * Stateless holder for the procedure; all work happens in the static execute method, with
 * getAmountInGUISlot as its count helper.
 */
public class HuoGuangZhuTianGuGuFang1Procedure {
	/**
	 * Takes the world only to reach its registry access for the enchantment lookups; every other
	 * read and write goes through the entity, its container menu and its scoreboard.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData or any slot access is attempted.
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or its menu
		// is not a MenuAccessor. An empty stack never matches FEN_SHEN_GU, so the whole block is
		// skipped in that case. Slots 0–2 must hold exactly one FEN_SHEN_GU each, so a stack of
		// two in slot 1 rejects the recipe. Slots 3–7 must be air with count 0. Slot 8 is only
		// tested, never cleared.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1
				? _mCldCheck1.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU_GU_FANG.get())
				&& ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck2
						? _mCldCheck2.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHEN_GU.get())
						&& getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3
						? _mCldCheck3.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHEN_GU.get())
						&& getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck4
						? _mCldCheck4.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHEN_GU.get())
						&& getAmountInGUISlot(entity, 2) == 1))
				&& ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5
						? _mCldCheck5.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck6
						? _mCldCheck6.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck7
						? _mCldCheck7.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck8
						? _mCldCheck8.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck9
						? _mCldCheck9.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0))) {
			// getOrThrow throws if veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is missing
			// from the world's enchantment registry. Either enchantment at a nonzero level is
			// enough, since the two tests are joined with ||. The same test is repeated below for
			// each input slot from 0 to 7.
			if (((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck10
					? _mCldCheck10.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck11
							? _mCldCheck11.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Re-checks the player and menu casts so that _plr and _m are bound for the writes
				// below.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					// Copying leaves the stack still sitting in slot 0 untouched when its count is
					// changed on the next line.
					ItemStack _setstack = (entity instanceof Player _plrCldSet0 && _plrCldSet0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet0
							? _mCldSet0.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count comes from the live slot, and slot 0 was required to hold exactly
					// 1, so the preserved copy here is always a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The current content of output slot 10 is returned to the player's inventory
					// before the slot is overwritten. Without this step, whatever sat in slot 10
					// would be lost when set replaces it.
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(10).getItem().copy());
					// Slot 10 receives the preserved input. Slot i maps to slot i+10 throughout,
					// as in slot 1 to 11 and slot 7 to 17.
					_m.getSlots().get(10).set(_setstack);
					// Syncs the changed menu slots to the client after each transfer.
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Same preserve test as for slot 0, applied to input slot 1.
			if (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck13
					? _mCldCheck13.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck14
							? _mCldCheck14.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Transfers slot 1 into output slot 11 in the same order as slot 0: copy, return
				// the old output, then overwrite.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet2
							? _mCldSet2.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(11).getItem().copy());
					_m.getSlots().get(11).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Preserve test for input slot 2, the last of the three required FEN_SHEN_GU slots.
			if (((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck16
					? _mCldCheck16.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17
							? _mCldCheck17.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Moves slot 2 into output slot 12. For example, an enchanted FEN_SHEN_GU lands
				// there as a count-1 copy, while an unenchanted one stays put and is wiped by the
				// clear below.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet2
							? _mCldSet2.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(12).getItem().copy());
					_m.getSlots().get(12).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Preserve test for slot 3. The entry condition required this slot to be air, but the
			// same check-and-copy step still runs here as for the other slots.
			if (((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck19
					? _mCldCheck19.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck20
							? _mCldCheck20.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Moves slot 3 into output slot 13, using the same copy-return-overwrite order.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet2
							? _mCldSet2.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(13).getItem().copy());
					_m.getSlots().get(13).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Preserve test for input slot 4, the same two-enchantment check as above.
			if (((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck22
					? _mCldCheck22.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23
							? _mCldCheck23.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Moves slot 4 into output slot 14.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet2
							? _mCldSet2.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(14).getItem().copy());
					_m.getSlots().get(14).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Preserve test for input slot 5.
			if (((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck25
					? _mCldCheck25.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck26
							? _mCldCheck26.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Moves slot 5 into output slot 15.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet2
							? _mCldSet2.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(15).getItem().copy());
					_m.getSlots().get(15).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Preserve test for input slot 6.
			if (((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck28
					? _mCldCheck28.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck29
							? _mCldCheck29.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Moves slot 6 into output slot 16.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet2
							? _mCldSet2.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(16).getItem().copy());
					_m.getSlots().get(16).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// Preserve test for input slot 7, the last input slot checked.
			if (((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck31
					? _mCldCheck31.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					|| (((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck32
							? _mCldCheck32.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)) {
				// Moves slot 7 into output slot 17, completing the slot i to slot i+10 mapping.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
					ItemStack _setstack = (entity instanceof Player _plrCldSet2 && _plrCldSet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSet2
							? _mCldSet2.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_plr.getInventory().placeItemBackInInventory(_m.getSlots().get(17).getItem().copy());
					_m.getSlots().get(17).set(_setstack);
					_plr.containerMenu.broadcastChanges();
				}
			}
			// The clear must come after all eight transfers, because the copies above read from
			// these slots. Any input without a qualifying enchantment is consumed here with no
			// trace, and only the copies made above survive in slots 10–17.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) {
				_m.getSlots().get(0).set(ItemStack.EMPTY);
				_m.getSlots().get(1).set(ItemStack.EMPTY);
				_m.getSlots().get(2).set(ItemStack.EMPTY);
				_m.getSlots().get(3).set(ItemStack.EMPTY);
				_m.getSlots().get(4).set(ItemStack.EMPTY);
				_m.getSlots().get(5).set(ItemStack.EMPTY);
				_m.getSlots().get(6).set(ItemStack.EMPTY);
				_m.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight clears.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard is taken from the entity's own level, and the score is keyed by
				// the entity's scoreboard name rather than by the entity object.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when the objective does not exist yet. In that case it
				// is created as a dummy integer objective whose display name equals its internal
				// name, so the set below always has a target.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Resets the player's score on this objective to 0, creating the score entry if it
				// was absent.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Second objective, handled exactly like the first: create it if missing, then
				// zero the player's score.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write is fetched, assigned and then followed by markSyncDirty on
				// the same attachment. LianGuJinDu and lg_ke are zeroed here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				_vars.markSyncDirty();
				VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars2.lg_ke = (double) 0;
				_vars2.markSyncDirty();
				VeldeniaModVariables.PlayerVariables _vars3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 374 whenever the recipe succeeds.
				_vars3.GuFang = (double) 374;
				_vars3.markSyncDirty();
			}
			// The effect is applied only on the server side, for 2 ticks at amplifier 1, with
			// ambient and visible particles both false. A non-living entity skips this step.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot index. It returns 0 when the entity is not a
	 * player, when the open menu is not a MenuAccessor, or when the slot's stack is null. An index
	 * outside the menu's slot list is not guarded and will fail in the list lookup.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports its own count here, which is why slots 3–7 are compared
			// against 0 in the entry condition.
			if (stk != null)
				return stk.getCount();
		}
		// Reached for non-players and foreign menus as well as null stacks, so callers cannot tell
		// an empty slot from an absent menu.
		return 0;
	}
}
