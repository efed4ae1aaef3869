/*
 * Runs one crafting step in a custom container menu. When the player's LianGu flag is false, slot
 * 8 holds BI_GU_YI_GU_GU_FANG, slots 0-2 each hold exactly one named ingredient and slots 3-7 are
 * empty, the ingredients are consumed. Before that, any ingredient carrying either of two mod
 * enchantments is copied to its output slot, and whatever was there goes back to the player's
 * inventory. A named scoreboard score and three player variables are then reset, and a brief LGKE
 * effect is applied server-side. Every slot read and write goes through the player's open menu,
 * with getAmountInGUISlot supplying the counts.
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
 * Holds only static code and keeps no state of its own, so each call reads the open menu and the
 * player's attached data fresh.
 */
public class BiGuYiGuZhiZuoProcedure {
	/**
	 * world is used only to look up the two enchantments in its registry. entity must be a Player
	 * whose open containerMenu is a MenuAccessor; otherwise every slot read yields ItemStack.EMPTY
	 * and the slot 8 check returns early. The checks run in slot order, and any failing one
	 * returns before anything is changed, so a partial match leaves menu, score and variables
	 * untouched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before getData is ever called on it.
		if (entity == null)
			return;
		// Proceeds only when LianGu is false and slot 8 holds the recipe item. Because &&
		// short-circuits, slot 8 is not even read while LianGu is true.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false)
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar4
						? _mar4.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BI_GU_YI_GU_GU_FANG.get()))) {
			return;
		}
		// Slots 0, 1 and 2 each need their own named ingredient with a count of exactly 1. For
		// example, two GU_QIANG_GU in slot 1 fail the count test and return, so a larger stack is
		// never consumed whole by this step.
		if (!(((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar9
				? _mar9.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUO_XUAN_GU_QIANG_GU.get())
				&& (getAmountInGUISlot(entity, 0) == 1))) {
			return;
		}
		if (!(((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar14
				? _mar14.getSlots().get(1).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_QIANG_GU.get()) && (getAmountInGUISlot(entity, 1) == 1))) {
			return;
		}
		if (!(((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar19
				? _mar19.getSlots().get(2).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()) && (getAmountInGUISlot(entity, 2) == 1))) {
			return;
		}
		// Slots 3 to 7 must be empty: the item must be air and getAmountInGUISlot must report 0.
		// ItemStack.EMPTY reports air with a count of 0, so an empty slot passes both parts of the
		// test.
		if (!(((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar24
				? _mar24.getSlots().get(3).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar29
				? _mar29.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar34
				? _mar34.getSlots().get(5).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar39
				? _mar39.getSlots().get(6).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))) {
			return;
		}
		if (!(((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar44
				? _mar44.getSlots().get(7).getItem()
				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
			return;
		}
		// Ingredients carrying either enchantment are copied from slots 0-7 into output slots 10-17
		if (((((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar49
				? _mar49.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar62
						? _mar62.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			// The test above maps each enchantment level to 1 when nonzero and to 0 otherwise,
			// then compares with 1, so any level of either enchantment qualifies. getOrThrow
			// throws if a key is absent from the enchantment registry. The second lookup only runs
			// when the first level is 0, because of ||.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// copy gives the output slot its own stack, independent of the slot 0 stack that
				// is cleared further down.
				ItemStack _stk = (entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar70
						? _mar70.getSlots().get(0).getItem()
						: ItemStack.EMPTY).copy();
				// The count is read from slot 0 again. Slot 0 passed the exactly-one check, so the
				// copied stack holds 1 item.
				_stk.setCount(getAmountInGUISlot(entity, 0));
				// The previous content of output slot 10 is handed back to the player's inventory
				// first, so the set on the next line does not overwrite and lose it. Example: 3
				// items sitting in slot 10 move to the inventory, then slot 10 receives the single
				// copied ingredient.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				_menu.getSlots().get(10).set(_stk);
				// broadcastChanges sends the altered slots to the menu's listeners, so the client
				// view matches the server.
				_player.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar77
				? _mar77.getSlots().get(1).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar90
						? _mar90.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			// Same steps as for slot 0, with slot 1 feeding output slot 11; ingredient slot i
			// always maps to output slot i + 10.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = (entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar98
						? _mar98.getSlots().get(1).getItem()
						: ItemStack.EMPTY).copy();
				_stk.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_stk);
				_player.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar105
				? _mar105.getSlots().get(2).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar118
						? _mar118.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			// Slot 2 feeds output slot 12 with the same test, copy, hand-back and broadcast.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = (entity instanceof Player _plr131 && _plr131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar126
						? _mar126.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_stk.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_stk);
				_player.containerMenu.broadcastChanges();
			}
		}
		// Slot 3 maps to output 13, and the blocks below map slots 4 to 7 to outputs 14 to 17 in
		// the same way, each reading its own slot through getAmountInGUISlot for the count.
		if (((((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar133
				? _mar133.getSlots().get(3).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr151 && _plr151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar146
						? _mar146.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = (entity instanceof Player _plr159 && _plr159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar154
						? _mar154.getSlots().get(3).getItem()
						: ItemStack.EMPTY).copy();
				_stk.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_stk);
				_player.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plr166 && _plr166.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar161
				? _mar161.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr179 && _plr179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar174
						? _mar174.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = (entity instanceof Player _plr187 && _plr187.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar182
						? _mar182.getSlots().get(4).getItem()
						: ItemStack.EMPTY).copy();
				_stk.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_stk);
				_player.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plr194 && _plr194.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar189
				? _mar189.getSlots().get(5).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr207 && _plr207.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar202
						? _mar202.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = (entity instanceof Player _plr215 && _plr215.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar210
						? _mar210.getSlots().get(5).getItem()
						: ItemStack.EMPTY).copy();
				_stk.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_stk);
				_player.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plr222 && _plr222.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar217
				? _mar217.getSlots().get(6).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr235 && _plr235.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar230
						? _mar230.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = (entity instanceof Player _plr243 && _plr243.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar238
						? _mar238.getSlots().get(6).getItem()
						: ItemStack.EMPTY).copy();
				_stk.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_stk);
				_player.containerMenu.broadcastChanges();
			}
		}
		if (((((entity instanceof Player _plr250 && _plr250.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar245
				? _mar245.getSlots().get(7).getItem()
				: ItemStack.EMPTY).getEnchantmentLevel(
						(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
				? 1
				: 0) == 1 || (((entity instanceof Player _plr263 && _plr263.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar258
						? _mar258.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
						? 1
						: 0) == 1)) {
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = (entity instanceof Player _plr271 && _plr271.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar266
						? _mar266.getSlots().get(7).getItem()
						: ItemStack.EMPTY).copy();
				_stk.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_stk);
				_player.containerMenu.broadcastChanges();
			}
		}
		// This must come after the copy steps above; clearing first would leave nothing for them
		// to copy. Slots 0-7 are emptied here, while the recipe in slot 8 is not touched.
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(0).set(ItemStack.EMPTY);
			_menu.getSlots().get(1).set(ItemStack.EMPTY);
			_menu.getSlots().get(2).set(ItemStack.EMPTY);
			_menu.getSlots().get(3).set(ItemStack.EMPTY);
			_menu.getSlots().get(4).set(ItemStack.EMPTY);
			_menu.getSlots().get(5).set(ItemStack.EMPTY);
			_menu.getSlots().get(6).set(ItemStack.EMPTY);
			_menu.getSlots().get(7).set(ItemStack.EMPTY);
			// A single broadcastChanges after all eight sets sends the cleared slots together.
			_player.containerMenu.broadcastChanges();
		}
		{
			// The scoreboard comes from the entity's level. The objective named by _sn is looked
			// up first and created only when missing, so repeated crafts share one objective.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			String _sn = "中途加材料";
			Objective _so = _sc.getObjective(_sn);
			if (_so == null) {
				// A new objective uses the dummy criterion, so the game never changes its scores
				// by itself. It renders as integers, has display auto-update on and passes no
				// number format.
				_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by the entity's scoreboard name rather than by the entity object.
			// getOrCreatePlayerScore creates the entry if needed, and the value is set to 0 either
			// way.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
		}
		// LianGuJinDu and lg_ke are reset to 0 and GuFang is set to 103 on the player's attached
		// data. markSyncDirty is called once, after all three writes.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (double) 0;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (double) 0;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 103;
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		// The effect is added only when not on the client side. It lasts 2 ticks at amplifier 1,
		// which is level II. Ambient and visible are both false, so it shows no particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, when the open menu is not a MenuAccessor, or when
	 * the slot item is null. An empty slot also gives 0 through ItemStack.EMPTY's count, which the
	 * slot 3-7 checks rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr279 && _plr279.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar274) {
			Slot _slt = _mar274.getSlots().get(sltid);
			ItemStack _stk = _slt.getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// Because of this fallback, a non-player entity or a different open menu makes every slot
		// look empty to the count checks.
		return 0;
	}
}
