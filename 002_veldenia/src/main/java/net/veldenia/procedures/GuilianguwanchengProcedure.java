/*
 * Advances a timed refining process for a player by one step per call, using the attached
 * PLAYER_VARIABLES data, a per-player scoreboard objective and the slots of the player's open
 * menu. While LianGu is set and GuFang is 159, calls build up lg_ke, which turns into LianGuJinDu
 * progress. Between 50 and 70 progress, the exact mid-refinement ingredients in slots 3 to 7 set
 * the objective to 1 and are taken. Reaching 70 without that mark fails, and reaching 100 with it
 * rolls for success. Both endings reset progress, recipe, flag and objective, and the two helpers
 * supply score reads and slot counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuilianguwanchengProcedure {
	/**
	 * A null entity is ignored. Any entity carrying the attachment is processed, but the item,
	 * message and slot steps act only for a Player whose open menu is a MenuAccessor (messages
	 * need only a Player). Otherwise slot reads fall back to ItemStack.EMPTY and counts to 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless the LianGu flag is set. Both ending paths clear it, so the
		// process stops on its own after success, failure or completion.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks with ambient and visible both false. It is added again on
			// every call, on the server side only, so it stays active only while calls keep coming
			// within that window.
			if (entity instanceof LivingEntity _livEnt) {
				if (!_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke counts calls while the flag is set, whatever the GuFang value. It is reset
				// only when it converts into progress below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 159 advances progress here. For any other value the call ends after the
			// effect and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 159) {
				// lg_ke / 20 is compared with 1.5. If lg_ke is an integer type, the division
				// truncates: 30 gives 1, so conversion waits until 40 (40 / 20 = 2). If it is a
				// floating type, 30 / 20 = 1.5 already passes. Each conversion adds exactly 1 to
				// LianGuJinDu.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= (1.5)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress is tested for exactly 100, which this method reaches only by steps of
				// 1. The reset comes before the objective test, so reaching 100 without the
				// mid-refinement mark ends the run with no product, no damage and no message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The value 1 is the mark left by a passed mid-refinement ingredient check.
					// getEntityScore reads a missing objective as 0.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus liupai_liandao thousandths plus
						// LianGuChengGongLv hundredths. For example, liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8. Once the sum reaches
						// 1, every roll succeeds, since Math.random() is always below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// The product is a single new GUILIANGU item.
								ItemStack _setstack = (new ItemStack((VeldeniaModItems.GUILIANGU.get()))).copy();
								_setstack.setCount(1);
								if (_slots.getSlots().get(9).getItem().isEmpty())
									_slots.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot change to the client side of
								// the menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide()) {
									_player.displayClientMessage(Component.literal("炼制成功"), (false));
								}
							}
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resetting the objective to 0 clears the mark, so the next run
								// must add the mid-refinement ingredients again. The objective is
								// created first if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score is keyed by the entity's scoreboard name, the same key
								// that getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10 to 17 are used up rather than
							// handed back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each stack in slots 10 to 17 is handed back as a copy
							// with the slot's own count. The eight slots are cleared only
							// afterwards; clearing first would make every copy empty. Without a
							// MenuAccessor menu, the stack given is empty with count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(10).set(ItemStack.EMPTY);
								_slots.getSlots().get(11).set(ItemStack.EMPTY);
								_slots.getSlots().get(12).set(ItemStack.EMPTY);
								_slots.getSlots().get(13).set(ItemStack.EMPTY);
								_slots.getSlots().get(14).set(ItemStack.EMPTY);
								_slots.getSlots().get(15).set(ItemStack.EMPTY);
								_slots.getSlots().get(16).set(ItemStack.EMPTY);
								_slots.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage is of generic type and equals zhuanshu * 10, so zhuanshu
							// 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it held before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide()) {
									_player.displayClientMessage(Component.literal("炼制失败"), (false));
								}
							}
							{
								// Both roll outcomes clear the mark. Progress, GuFang and LianGu
								// were already reset before the roll.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This window runs after the 100 check in the same call, and only while the mark
				// is not yet set, so the ingredients are taken at most once per run.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Ingredients are accepted at any progress from 50 to 70 inclusive. This check
					// comes before the failure test at 70, so placing them on the call where
					// progress reaches 70 still sets the mark in time to avoid failure.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Mid-refinement ingredients: exact item and count required in slots 3 to 7
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.FANRENHUNPO.get() && getAmountInGUISlot(entity, 3) == 50)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.ERZHUANHUNPO.get() && getAmountInGUISlot(entity, 4) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem()
										&& getAmountInGUISlot(entity, 5) == 50)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SANZHUNHUNPO.get() && getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.YIZHUANHUNPO.get() && getAmountInGUISlot(entity, 7) == 50)) {
							{
								// Setting the mark to 1 keeps this window from running again and
								// lets the roll at 100 happen instead of the failure at 70.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Enchanted ingredients are kept by copying them into slots 13 to 17
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								// Reaching here needs either enchantment at a nonzero level; the
								// registry lookups above throw if a key is not registered. The
								// copy keeps the item and its data, takes the slot count and
								// replaces whatever the paired slot held. Slot 3 pairs with 13, 4
								// with 14, and so on up to 7 with 17.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotz ? _slotz.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_slots.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotz ? _slotz.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_slots.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotz ? _slotz.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_slots.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotz ? _slotz.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_slots.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotz ? _slotz.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_slots.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// All five ingredient slots are emptied whether or not a copy was
							// kept, so unenchanted ingredients are used up at this point.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
								_slots.getSlots().get(3).set(ItemStack.EMPTY);
								_slots.getSlots().get(4).set(ItemStack.EMPTY);
								_slots.getSlots().get(5).set(ItemStack.EMPTY);
								_slots.getSlots().get(6).set(ItemStack.EMPTY);
								_slots.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Tested after the ingredient window in the same call, only when progress is
				// exactly 70 and the mark is unset. Progress is reset to 0 at the end of this
				// path, so it runs at most once per run, and its reset comes last rather than
				// first as on the 100 path.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// This failure path applies the same damage and hunpo rule as a failed roll at
					// 100. The stacks kept in slots 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("炼制失败"), (false));
						}
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// Each slot is copied before it is emptied, so the player gets the
							// stack rather than an emptied one. Slots 10 to 12 are included,
							// though this method itself only fills 13 to 17.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu makes later calls do nothing until the flag is set
						// again.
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
	 * Reads the score stored under the entity's scoreboard name. A missing objective yields 0.
	 * When the objective exists, getOrCreatePlayerScore adds an entry for the holder if there is
	 * none, so a read can also create it.
	 */
	private static int getEntityScore(String _sbName, Entity _sbEntity) {
		Scoreboard _sc = _sbEntity.level().getScoreboard();
		Objective _so = _sc.getObjective(_sbName);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sbEntity.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * player or its open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// An empty stack reports count 0, so an empty slot and a missing menu give the same
			// result.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
