/*
 * Runs one step of a timed refining process for a player whose data marks it as active, and this
 * version only advances recipe 583. Each call refreshes a short effect, bumps a tick counter and,
 * once enough calls have passed, raises a progress value. Between progress 50 and 70 the player
 * must put exact materials into menu slots 3–6, which sets the 中途加材料 score to 1. If progress
 * reaches 70 without that score, the process fails. If progress reaches 100 with it, a random roll
 * decides success or failure. Player data, the open menu's slots 0–17 and that scoreboard score
 * are the shared state every branch reads and rewrites.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder for the step logic. All state lives in the entity's attached player data, its
 * open container menu and the world scoreboard.
 */
public class Erzhuanfanrangugufang3Procedure {
	/**
	 * Meant to be called repeatedly, since one call moves the counter by one. A null entity
	 * returns at once. Non-player entities skip every slot and message step, but data, score and
	 * damage updates still apply to them.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless the refining flag is set. Every ending branch clears this flag,
		// so later calls do nothing until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with amplifier 0 and is re-applied on each call, so it
			// stays on only while calls keep coming. It is added on the server side only.
			if (entity instanceof LivingEntity _livingEntity2 && !_livingEntity2.level().isClientSide())
				_livingEntity2.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// This counter rises on every active call, whatever the recipe, and it is only
				// reset inside the recipe-583 branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The rest of the logic is tied to recipe number 583. For any other recipe value only
			// the effect and counter run, so progress never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 583) {
				// The counter is divided by 20 and compared with 1.5. When it passes, the counter
				// goes back to 0 and progress rises by exactly one. Progress therefore climbs at
				// most one step per call and takes each value in turn, which lets the checks for
				// 70 and 100 below be exact equalities.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At completion the flag, recipe and progress are reset first, so the following
				// checks in this same call see progress 0 and skip. Later calls also stop at the
				// flag check.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll and item handling only happen when the mid-process materials were
					// recorded. If the score is anything else, the process just ends with the
					// reset above, with no product, refund or penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 plus 0.002 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. For example, 50 and 5 give 0.8 + 0.1 +
						// 0.05 = 0.95. At 100 and 20 the sum reaches 1.2, so the roll always
						// succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied on success only if its item carries
							// veldenia:ben_ming_gu. Any other item in slot 0 stays.
							if ((((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt10
									? _mCldSlt10.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY.copy());
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set((new ItemStack(VeldeniaModItems.FANRAN_GU.get())).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, (new ItemStack(VeldeniaModItems.FANRAN_GU.get())).copy());
								// The product is created as a new stack of one item. The broadcast
								// pushes the slot change out to the open menu's viewers.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent on the server only, and with false it goes to
							// chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2, which raises the next success chance by
								// 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The score goes back to 0 so the next run must add materials
								// again. The objective is created first if it is missing, so
								// setting the score cannot fail on a fresh scoreboard.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the held items in slots 10–17 are used up and not
							// returned to the player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(11).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(12).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(13).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(14).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(15).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(16).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(17).set(ItemStack.EMPTY.copy());
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure each of slots 10–17 is copied and handed back, or dropped
							// by the helper when the inventory is full. Slot 10 is first, then
							// each slot in turn up to 17. An empty slot yields an empty stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt4 && _plrCldSlt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt4
										? _mCldSlt4.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt5 && _plrCldSlt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt5
										? _mCldSlt5.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt6 && _plrCldSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt6
										? _mCldSlt6.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt7 && _plrCldSlt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt7
										? _mCldSlt7.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt8 && _plrCldSlt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt8
										? _mCldSlt8.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt9 && _plrCldSlt9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt9
										? _mCldSlt9.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt10
										? _mCldSlt10.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt11 && _plrCldSlt11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt11
										? _mCldSlt11.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after every copy above has been handed
							// out. Clearing earlier would make the copies empty and the items
							// would be lost.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(11).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(12).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(13).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(14).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(15).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(16).set(ItemStack.EMPTY.copy());
								_menu.getSlots().get(17).set(ItemStack.EMPTY.copy());
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is 10 per zhuanshu level, so zhuanshu 3 deals 30
							// generic damage. This same formula is used on both failure paths.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to an absolute value, the maximum minus 10 per
								// zhuanshu, rather than reduced from its current value. With a
								// maximum of 100 and zhuanshu 3 it becomes 70, whatever it was
								// before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The materials window is progress 50 to 70 inclusive, and it only opens while the
				// score is not yet 1. Slot 3 must hold exactly 10 of one item, slot 4 exactly 10
				// of another, slot 5 exactly 50, and slot 6 must be empty. A count of 11 in slot 3
				// does not match.
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt10
								? _mCldSlt10.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUROU.get() && getAmountInGUISlot(entity, 3) == 10) && ((entity instanceof Player _plrCldSlt108 && _plrCldSlt108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt108
										? _mCldSlt108.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUJIAO.get() && getAmountInGUISlot(entity, 4) == 10) && ((entity instanceof Player _plrCldSlt116 && _plrCldSlt116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt116
												? _mCldSlt116.getSlots().get(5).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 5) == 50)
								&& ((entity instanceof Player _plrCldSlt124 && _plrCldSlt124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt124
										? _mCldSlt124.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) ? 1 : 0) == 1) {
					{
						// The score is set to 1 before the progress-70 check further down. Adding
						// materials in the same call that progress hits 70 therefore still avoids
						// failure.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Items in slots 2–7 that carry veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu are copied to the slot ten higher (2→12 …
					// 7→17). They are then returned on failure or used up on success. Copying must
					// come before slots 3–7 are emptied below.
					if ((((entity instanceof Player _plrCldSlt130 && _plrCldSlt130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt130
							? _mCldSlt130.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt1302 && _plrCldSlt1302.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1302
									? _mCldSlt1302.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						// The copy keeps the slot's item and count. Slot 2 is emptied right after,
						// so this item leaves the input area only when it carries one of the two
						// enchantments.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldSlt13022 && _plrCldSlt13022.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt13022
									? _mCldSlt13022.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldSlt132 && _plrCldSlt132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt132
							? _mCldSlt132.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt1322 && _plrCldSlt1322.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1322
									? _mCldSlt1322.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						// Slot 3 is copied to 13 but not emptied here. The block after these
						// checks empties it whether or not it was copied.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldSlt13222 && _plrCldSlt13222.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt13222
									? _mCldSlt13222.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldSlt134 && _plrCldSlt134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt134
							? _mCldSlt134.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt1342 && _plrCldSlt1342.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1342
									? _mCldSlt1342.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						// Same as slot 3: the slot 4 stack is copied to 14, and slot 4 is cleared
						// later by the common block.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldSlt13422 && _plrCldSlt13422.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt13422
									? _mCldSlt13422.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldSlt136 && _plrCldSlt136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt136
							? _mCldSlt136.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt1362 && _plrCldSlt1362.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1362
									? _mCldSlt1362.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						// Slot 5 goes to 15 under the same rule, keeping the count read just
						// before the copy.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldSlt13622 && _plrCldSlt13622.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt13622
									? _mCldSlt13622.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldSlt138 && _plrCldSlt138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt138
							? _mCldSlt138.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt1382 && _plrCldSlt1382.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1382
									? _mCldSlt1382.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						// Slot 6 is copied to 16 only when its item is enchanted. The window
						// condition above requires slot 6 to be empty with count 0.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldSlt13822 && _plrCldSlt13822.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt13822
									? _mCldSlt13822.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldSlt140 && _plrCldSlt140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt140
							? _mCldSlt140.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plrCldSlt1402 && _plrCldSlt1402.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1402
									? _mCldSlt1402.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
						// Slot 7 is copied to 17 under the same enchantment test.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldSlt14022 && _plrCldSlt14022.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt14022
									? _mCldSlt14022.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3–7 are consumed here. Slot 2 is emptied above when it was moved. Slot
					// 7 is emptied even though the condition above never checks it.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY.copy());
						_menu.getSlots().get(4).set(ItemStack.EMPTY.copy());
						_menu.getSlots().get(5).set(ItemStack.EMPTY.copy());
						_menu.getSlots().get(6).set(ItemStack.EMPTY.copy());
						_menu.getSlots().get(7).set(ItemStack.EMPTY.copy());
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching progress 70 without the recorded materials is a failure. This check
				// runs after the materials block, so the score read here already includes any
				// change made earlier in this call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Any items already held in slots 10–17 are returned one slot at a time and
					// each slot is cleared right after its copy is handed out. Empty slots give
					// empty stacks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// The score is reset so that the next run starts without the materials
						// flag.
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, recipe and flag are reset last, so this failure happens once.
						// Later calls stop at the flag check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score under the named objective. If the objective does not exist the
	 * result is 0. If it exists but the entity has no entry, getOrCreatePlayerScore makes one,
	 * which starts at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int _retval = 0;
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			_retval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return _retval;
	}

	/**
	 * Returns the stack count in the given slot of the open menu. If the entity is not a player or
	 * the open menu is not this mod's menu type, it returns 0. An out-of-range slot index makes
	 * the list lookup throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
