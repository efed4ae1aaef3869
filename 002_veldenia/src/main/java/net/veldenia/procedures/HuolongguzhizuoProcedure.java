/*
 * Finishes a crafting step in a player's open custom menu once its input slots hold an exact
 * recipe. For a player whose LianGu flag is false, it checks that slot 8 holds HUOLONGGUGUFANG;
 * that slots 0 to 2 hold one HUO_ZHUA_GU, one GU_CAI_TIAN_LONG_ZHU and 64 GUCAIYUANSHI; and that
 * slots 3 to 7 are empty. When all of that holds, each input stack carrying the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into the output slot ten places higher, and slots 0 to
 * 7 are cleared. Two scoreboard scores and three player variables are then reset, and a short LGKE
 * effect is applied. Every slot read goes through the player's containerMenu cast to
 * VeldeniaModMenus.MenuAccessor, with getAmountInGUISlot supplying counts.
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
 * Keeps no state of its own between calls: everything it reads or writes lives in the menu slots,
 * the level's scoreboard or the player's attached variables.
 */
public class HuolongguzhizuoProcedure {
	/**
	 * The world argument is used only for registry access during the enchantment lookups. The
	 * entity is the player whose open menu is both checked and changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before anything is read or changed.
		if (entity == null)
			return;
		// The whole craft is gated on the LianGu player variable being false. This method reads
		// that flag but never writes it, so whatever sets it lies elsewhere.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false) {
			// The recipe test is a single && chain, so evaluation stops at the first mismatch and
			// nothing is changed. Slot 8 is checked by item only and is not cleared further down.
			// Slots 0 to 2 need exact counts: for example, 32 GUCAIYUANSHI in slot 2 fails the ==
			// 64 test. Slots 3 to 7 must be air with a count of zero, that is, empty. Each read
			// falls back to an empty stack when the entity is not a player with a MenuAccessor
			// menu.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.HUOLONGGUGUFANG.get())
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get()
							&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 2) == 64)
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
							? _menuAcc.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// Both enchantment holders are looked up by key in the world's enchantment
				// registry. getOrThrow throws if either key is not registered, and for slot 0 that
				// happens before any slot has been touched. An unenchanted stack reports level 0,
				// so only stacks with at least one of the two enchantments are carried over.
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					// Re-matches the player and menu to get a handle that can write slots. If the
					// match fails, this slot's copy step is simply skipped.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						// The stack read from slot 0 is copied, so output slot 10 holds its own
						// object rather than sharing the one about to be removed from slot 0.
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(0, (entity))).copy();
						// The count comes from the same slot 0, so it equals the copied stack's
						// own size. An enchanted single HUO_ZHUA_GU therefore lands in slot 10
						// with a count of 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(10).getItem().copy());
						// The previous content of output slot 10 has just been handed back to the
						// player's inventory on the line above, so overwriting it here does not
						// lose it. An empty output slot simply hands back an empty copy.
						_menuAcc.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client viewing this menu right after each
						// output write.
						_player.containerMenu.broadcastChanges();
					}
				}
				// The same keep-if-enchanted step runs for slot 1, which writes into output slot
				// 11. Because the recipe check demands a count of 1 here, the copied stack holds
				// one item.
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(1, (entity))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(11).getItem().copy());
						_menuAcc.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 maps to output slot 12. An enchanted stack of 64 GUCAIYUANSHI is copied
				// whole, keeping its count of 64.
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(2, (entity))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(12).getItem().copy());
						_menuAcc.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 follow the same pattern into output slots 13 to 17, keeping the
				// offset of ten.
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(3, (entity))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(13).getItem().copy());
						_menuAcc.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(4, (entity))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(14).getItem().copy());
						_menuAcc.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(5, (entity))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(15).getItem().copy());
						_menuAcc.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(6, (entity))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(16).getItem().copy());
						_menuAcc.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the last of the eight copy steps. Across all eight, the output slot
				// index is the input index plus ten, from 0→10 up to 7→17.
				if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
						|| (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid, Entity entity) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc)
									return _menuAcc.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(7, (entity))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						((Player) entity).getInventory().placeItemBackInInventory(_menuAcc.getSlots().get(17).getItem().copy());
						_menuAcc.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Consumes the inputs by emptying slots 0 to 7. This must come after all eight
				// copy steps, because they read these slots and would otherwise copy empty stacks.
				// Slot 8 is left in place.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
					_menuAcc.getSlots().get(0).set(ItemStack.EMPTY);
					_menuAcc.getSlots().get(1).set(ItemStack.EMPTY);
					_menuAcc.getSlots().get(2).set(ItemStack.EMPTY);
					_menuAcc.getSlots().get(3).set(ItemStack.EMPTY);
					_menuAcc.getSlots().get(4).set(ItemStack.EMPTY);
					_menuAcc.getSlots().get(5).set(ItemStack.EMPTY);
					_menuAcc.getSlots().get(6).set(ItemStack.EMPTY);
					_menuAcc.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast after the eight clears sends them to the client together.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Scoreboard state is per level: the objectives are looked up on the
					// scoreboard of the entity's own level.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Looks up the first objective by name. If the scoreboard lacks it, it is
					// created as a dummy integer objective whose display name is the same text, so
					// the score write below always has an objective.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name, not by the entity
					// object, and is created if missing before being set to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The second objective is fetched or created the same way as the first.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Its score for the same scoreboard name is also reset to 0.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The three fields are written on the attachment object returned by getData,
					// and markSyncDirty is called once after all of them.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					_vars.GuFang = 208;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side, so a client-side call skips it. The
				// instance lasts 2 ticks at amplifier 1, with both the ambient flag and the
				// visibility flag set to false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in the given menu slot. It returns 0 when the entity is not a player,
	 * when the open menu is not a MenuAccessor, or when the slot is empty, since an empty stack
	 * reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
			Slot _slot = _menuAcc.getSlots().get(sltid);
			ItemStack itemstack = _slot.getItem();
			// Guards the count read against a null stack from the slot.
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		// The fallback of 0 makes the recipe's count checks fail for slots 0 to 2 whenever no
		// suitable menu is open.
		return 0;
	}
}
