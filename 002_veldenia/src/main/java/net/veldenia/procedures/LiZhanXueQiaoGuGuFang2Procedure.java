/*
 * Checks a player's open menu for one exact arrangement of items and, when it matches and the
 * player's LianGu flag is off, runs a reset step. The step reads slots 0 to 8 through
 * VeldeniaModMenus.MenuAccessor. It copies each input slot 0 to 7 whose stack carries either of
 * two enchantments into the matching slot 10 to 17, then empties slots 0 to 7. Next it zeroes a
 * scoreboard score for the entity, rewrites three fields of its PLAYER_VARIABLES data and, on the
 * server only, applies a short LGKE effect. getAmountInGUISlot supplies the stack counts used by
 * both the gate and the copies.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and no state of its own; each call works on the entity's current menu
 * and attached data.
 */
public class LiZhanXueQiaoGuGuFang2Procedure {
	/**
	 * world is used only for its registry access, to look up the two enchantments by id; entity
	 * supplies the menu, the scoreboard and the player data.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the null entity away from the getData call below, which would
		// otherwise fail on the first dereference.
		if (entity == null)
			return;
		// Everything below runs only while the LianGu flag in the entity's PLAYER_VARIABLES is
		// false; when it is true the call does nothing.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The gate needs slot 8 to hold the LI_ZHAN_XUE_QIAO_GU_GU_FANG item. Slots 0 to 3
			// must hold exactly one each of SHI_QIAO_GU, TIEXUEGU, XUEQIGU and QUAN_LI_YI_FU_GU,
			// and slots 4 to 7 must be empty, meaning the air item with count 0. If the entity is
			// not a player or its menu is not a MenuAccessor, every slot reads as ItemStack.EMPTY,
			// whose item is air, so the slot 8 test fails and nothing happens. A stack of two in
			// slot 0 also fails, because the count must equal 1.
			if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.LI_ZHAN_XUE_QIAO_GU_GU_FANG.get()
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHI_QIAO_GU.get()) && (getAmountInGUISlot(entity, 0) == 1))
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.TIEXUEGU.get()) && (getAmountInGUISlot(entity, 1) == 1))
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.XUEQIGU.get()) && (getAmountInGUISlot(entity, 2) == 1))
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.QUAN_LI_YI_FU_GU.get()) && (getAmountInGUISlot(entity, 3) == 1))
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
					&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
				// A slot's stack passes when its level of either veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu is non-zero; mapping to 1 or 0 and comparing with 1
				// is only that test. getOrThrow throws if an id is missing from the world's
				// enchantment registry. Because || short-circuits, the second id is looked up only
				// when the first level is zero.
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					// The pattern match is repeated so that _player and menuAccessor are bound for
					// the writes; the tests above used their own local bindings.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						// Copying gives slot 10 its own stack, so clearing slot 0 later does not
						// also empty what was placed in slot 10.
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count is read again from slot 0 rather than taken from the copy;
						// once the gate has passed it is 1, so slot 10 receives a single item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is handed back to the player's
						// inventory before it is overwritten, so it is not lost. The copy keeps
						// the slot's stack object from being shared with the inventory.
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(10).getItem().copy());
						menuAccessor.getSlots().get(10).set(_setstack);
						// Pushes the slot change out right after each copy instead of waiting for
						// the clear below.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same test and copy for slot 1 into slot 11; each input slot n maps to output
				// slot n + 10.
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// As with slot 10, the old content of slot 11 goes back to the inventory
						// before the slot is overwritten.
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(11).getItem().copy());
						menuAccessor.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(12).getItem().copy());
						menuAccessor.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slot 3 maps to slot 13 by the same rule; its count is also 1 once the gate has
				// passed.
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(13).getItem().copy());
						menuAccessor.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(14).getItem().copy());
						menuAccessor.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(15).getItem().copy());
						menuAccessor.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(16).getItem().copy());
						menuAccessor.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(menuAccessor.getSlots().get(17).getItem().copy());
						menuAccessor.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Clearing runs only after all eight copies, because each copy reads its input
				// slot; in the reverse order, slots 10 to 17 would receive empty stacks. Inputs
				// are cleared whether or not they were copied, so unmarked stacks in slots 0 to 3
				// are used up. Slot 8 is not touched.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
					menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
					menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
					// A single broadcast covers all eight clears.
					_player.containerMenu.broadcastChanges();
				}
				{
					// The braces scope these temporaries so the same names can be reused in the
					// next block.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Looks up the objective by name; the same string serves as the name and as
					// the display title.
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					// When the objective is missing, it is created as a dummy objective with
					// integer rendering, so the first run in a world works without one set up
					// beforehand.
					if (_so == null)
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name and set to 0 whatever it
					// held before; the entry is created if it does not exist.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The three fields are written in place on the entity's own attached data
					// object.
					VeldeniaModVariables.PlayerVariables _playerVariables = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_playerVariables.LianGuJinDu = 0;
					_playerVariables.lg_ke = 0;
					// GuFang gets the fixed value 240, while the two fields above are reset to 0.
					_playerVariables.GuFang = 240;
					// Comes after all three writes, so the data is flagged only once every field
					// holds its new value.
					_playerVariables.markSyncDirty();
				}
				// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, and
				// both the ambient and the visible flags are false.
				if (entity instanceof LivingEntity _ent && !_ent.level().isClientSide())
					_ent.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor. An empty slot also gives 0, which
	 * the gate's count tests for slots 4 to 7 rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// sltid is used as a plain index into getSlots, so it must lie within the menu's slot
		// range.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated like an empty slot and falls through to the 0 below.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
