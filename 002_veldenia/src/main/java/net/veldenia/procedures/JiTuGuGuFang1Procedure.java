/*
 * Checks a player's open menu for one fixed recipe layout and, when it matches, consumes the
 * inputs and starts a new run of the process tracked in the player's attached variables. The
 * recipe layout is a JI_TU_GU_GU_FANG item in slot 8, exactly one LUO_XUAN_SHUI_JIAN_GU in each of
 * slots 0 to 2, and slots 3 to 7 empty. On a match, inputs carrying either of two enchantments are
 * first copied from slot i to slot i+10, and then slots 0 to 7 are cleared. After that, two
 * scoreboard scores and two progress fields are zeroed, GuFang is set, and a short effect is
 * applied. The slot helper at the bottom supplies every count the checks compare.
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
 * Stateless holder; everything goes through the static execute call, which reads and writes only
 * the entity's menu, attached data and scoreboard.
 */
public class JiTuGuGuFang1Procedure {
	/**
	 * Does nothing unless every condition in the guard holds, so calling it repeatedly while the
	 * layout is wrong is harmless.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call, so it is rejected before anything is
		// read.
		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity is not a Player or the
		// open menu is not a MenuAccessor. EMPTY's item is air, never JI_TU_GU_GU_FANG, so the
		// slot 8 test alone rejects those cases. The menu must expose at least 18 slots, because
		// indexes up to 17 are read later. Counts must match exactly: a stack of 2 in slot 0 fails
		// the == 1 test. The test runs only while LianGu is false.
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false) && ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((8))).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JI_TU_GU_GU_FANG.get())
				&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((0))).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get())
				&& (getAmountInGUISlot(entity, 0) == 1) && ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((1))).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get())
				&& (getAmountInGUISlot(entity, 1) == 1) && ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((2))).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get()) && (getAmountInGUISlot(entity, 2) == 1)
				&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((3))).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)
				&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((4))).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)
				&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((5))).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)
				&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((6))).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)
				&& ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((7))).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)) {
			// The input in slot 0 is preserved if it has a nonzero level of either the ben_ming_gu
			// or the lian_gu_shi_bao_liu enchantment. The enchantment lookups use getOrThrow, so
			// an enchantment key missing from the world's registry throws here instead of counting
			// as level 0.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((0))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((0))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// The copy is taken before the clearing step further down, because after slots 0
				// to 7 are emptied there is nothing left to copy.
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((0))).getItem() : ItemStack.EMPTY).copy();
				// The count is set from the helper and not taken from the copy; for slots 0 to 2
				// the guard has already fixed it at 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is handed to the player's inventory
				// before the slot is overwritten, so an earlier result is not replaced silently.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Source slot 0 maps to output slot 10; each following block keeps the same +10
				// offset.
				_menu.getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents from the server menu to the client so the
				// output slot updates on screen.
				_player.containerMenu.broadcastChanges();
			}
			// Same keep-if-enchanted transfer for slot 1, going into output slot 11.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((1))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((1))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((1))).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 2, going into output slot 12, with a count of 1 because of
			// the guard.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((2))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((2))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((2))).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 3, going into output slot 13, using the same two enchantment
			// keys.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((3))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((3))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((3))).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 4, going into output slot 14.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((4))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((4))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((4))).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 5, going into output slot 15.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((5))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((5))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((5))).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 6, going into output slot 16.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((6))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((6))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((6))).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer for slot 7, going into output slot 17, and the last of the eight
			// source slots.
			if (((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((7))).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((7))).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get((7))).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Runs only after all eight copy blocks, so every enchanted input has already been
			// duplicated into slots 10 to 17 before slots 0 to 7 are emptied. Slot 8 is not
			// cleared here, so the JI_TU_GU_GU_FANG item stays in place.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast covers all eight clears, which are sent together.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up on the entity's level scoreboard and created as a
				// dummy integer objective if absent, so the score write below always has an
				// objective to write to.
				Scoreboard _sco = entity.level().getScoreboard();
				Objective _sobj = _sco.getObjective("中途加材料1");
				if (_sobj == null) {
					// Creating the objective on first use means no separate setup step is needed
					// before this procedure runs.
					_sobj = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name through a name-only holder
				// and reset to 0, creating the score entry if it does not exist yet.
				_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sobj).set(0);
			}
			{
				// Same create-if-missing lookup and zero reset, applied to the second objective.
				Scoreboard _sco = entity.level().getScoreboard();
				Objective _sobj = _sco.getObjective("中途加材料2");
				if (_sobj == null) {
					_sobj = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sobj).set(0);
			}
			// LianGuJinDu and lg_ke are set back to 0 so the new run starts with no carried-over
			// progress.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			// GuFang is written in the same batch as the two zeroed fields, so all three changes
			// reach the client together.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 369;
			// Flags the attached variables for syncing only after all three writes, so one sync
			// carries the full set of changes.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Applied only on the server side. The effect lasts 2 ticks at amplifier 1, and both
			// ambient and visible are false, so no particles are shown.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in menu slot sltid. It returns 0 when the entity is not a Player, the
	 * open menu is not a MenuAccessor, or the stack is null; for example, a slot holding 3 items
	 * gives 3, and an empty slot gives EMPTY's count of 0.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		// An index beyond the menu's slot list throws from get, so callers must keep sltid within
		// the menu's slot count.
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null check only guards this lookup; a non-null empty stack still reaches
			// getCount and returns 0 there.
			if (_stk != null)
				return _stk.getCount();
		}
		// Reached for non-players and foreign menus, so the caller's == 0 tests on slots 3 to 7
		// would pass for them. The item checks in the guard still reject those cases.
		return 0;
	}
}
