/*
 * Advances one crafting run for a player each time execute is called, driven by the LianGu flag
 * and the GuFang value 75 in the entity's PLAYER_VARIABLES attachment. Each call bumps the lg_ke
 * counter, and once that counter is high enough LianGuJinDu rises by one and lg_ke restarts. While
 * progress is between 50 and 70, an exact set of materials in menu slots 3–7 sets the "中途加材料"
 * score to 1 and moves enchanted stacks into slots 13–17. Reaching 70 without that score fails the
 * run; reaching 100 with it rolls for success or failure, hands out the product or the kept
 * stacks, and clears the run state. Two private helpers read that score and a menu slot's count.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static methods and no fields; all run state lives in the player attachment, the
 * scoreboard and the open menu's slots.
 */
public class RouBaiGuWanChengProcedure {
	/**
	 * world must be the level the entity is in; it supplies the damage type and enchantment
	 * registries. Nothing is returned, and every effect goes through the attachment, the
	 * scoreboard or the open menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All work is gated on LianGu. Every way a run ends sets LianGu false, so later calls
		// change nothing until it is true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			if (entity instanceof LivingEntity _entity) {
				// The effect lasts 10 ticks at amplifier 0, with the ambient flag and particles
				// off, so it stays on only while execute keeps being called. It is added on the
				// server side only.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke grows by one on every call while LianGu is true, even when GuFang is not
				// 75; only the GuFang 75 branch below ever resets it.
				var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				vars.markSyncDirty();
			}
			// Only GuFang 75 advances progress; any other value leaves LianGuJinDu and the
			// material window untouched while lg_ke keeps climbing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 75) {
				// Turns the per-call counter into progress steps: once lg_ke divided by 20 reaches
				// the threshold, progress rises by one and lg_ke restarts at 0. Because lg_ke
				// restarts at 0, LianGuJinDu climbs by at most one per call and passes through
				// each whole value in turn, including 70 and 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5 /*炼蛊时长*/) {
					{
						var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.lg_ke = 0;
						vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						vars.markSyncDirty();
					}
				}
				// The completion check runs before the material window and the 70 check, and it
				// zeroes LianGuJinDu first, so neither of those can also fire in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The run state is cleared before the outcome is decided, so whichever
						// branch follows, the run is over and GuFang no longer selects this
						// recipe.
						vars.LianGuJinDu = 0;
						vars.GuFang = 0;
						vars.LianGu = false;
						vars.markSyncDirty();
					}
					// Only a run whose "中途加材料" score is 1 gets an outcome; otherwise the reset
					// above ends it with no product, message, damage or returned stacks, and the
					// score is left as it was.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8, an 80% chance, since
						// Math.random returns values in [0, 1). A total of 1 or more always
						// succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Delivery needs the player's open menu to be a MenuAccessor; without
							// it no product is given, but the message, the liupai_liandao gain and
							// the score reset below still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_mn.getSlots().get(9).getItem().isEmpty())
									_mn.getSlots().get(9).set(new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy());
								// broadcastChanges sends the slot edit to the client viewing this
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							// Chat messages are sent only from the server side, so the player does
							// not get a second copy from the client.
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							{
								// Each success adds 3 to liupai_liandao, which raises the next
								// run's success chance by 0.003.
								var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								vars.markSyncDirty();
							}
							{
								// Sets the score back to 0 so the next run must load materials
								// again. The objective is created as a dummy integer objective if
								// it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks in slots 10–17 are cleared without being
							// returned, whereas both failure paths hand them back first.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								_mn.getSlots().get(10).set(ItemStack.EMPTY);
								_mn.getSlots().get(11).set(ItemStack.EMPTY);
								_mn.getSlots().get(12).set(ItemStack.EMPTY);
								_mn.getSlots().get(13).set(ItemStack.EMPTY);
								_mn.getSlots().get(14).set(ItemStack.EMPTY);
								_mn.getSlots().get(15).set(ItemStack.EMPTY);
								_mn.getSlots().get(16).set(ItemStack.EMPTY);
								_mn.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							{
								// Failed roll: each stack in slots 10–17 is handed back to the
								// player one slot at a time before any slot is cleared. An empty
								// slot, or a menu that is not a MenuAccessor, gives an empty copy.
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(10).getItem()
											: ItemStack.EMPTY).copy();
									// The count is read again through getAmountInGUISlot, which
									// gives the value the copy already carries; with no
									// MenuAccessor menu, both the stack and the count are empty or
									// 0.
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(11).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(12).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(13).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(14).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(15).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(16).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(17).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// Clearing comes after all eight stacks were handed back, so no slot
							// is read after it has been emptied.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
								_mn.getSlots().get(10).set(ItemStack.EMPTY);
								_mn.getSlots().get(11).set(ItemStack.EMPTY);
								_mn.getSlots().get(12).set(ItemStack.EMPTY);
								_mn.getSlots().get(13).set(ItemStack.EMPTY);
								_mn.getSlots().get(14).set(ItemStack.EMPTY);
								_mn.getSlots().get(15).set(ItemStack.EMPTY);
								_mn.getSlots().get(16).set(ItemStack.EMPTY);
								_mn.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty scales with zhuanshu: generic damage of zhuanshu * 10,
							// so zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// * 10, so zuida_hunpo 100 with zhuanshu 2 leaves 80, whatever
								// hunpo held before.
								var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// The score returns to 0 here too, so a failed run leaves no
								// material credit for the next one.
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
				// Mid-run material window, checked once per call. It needs the score not yet at 1,
				// progress from 50 to 70 inclusive, and an exact item and count in each of slots
				// 3–7: 64 GUCAIYUANSHI in slots 3 and 7, 60 bones in slot 4, and 3 each in slots 5
				// and 6. A count off by one, such as 63 in slot 3, keeps the window shut.
				if (!(getEntityScore("中途加材料", entity) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 64
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.BONE
						&& getAmountInGUISlot(entity, 4) == 60
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUGU.get()
						&& getAmountInGUISlot(entity, 5) == 3
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUYA.get()
						&& getAmountInGUISlot(entity, 6) == 3
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 7) == 64) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Score 1 marks the materials as loaded. The completion check requires it,
						// the 70 check is skipped when it is set, and it stops this window from
						// matching again during the run.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3's stack is copied to slot 13 only when it has the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment at a level other than 0; slots 4–7 map to
					// 14–17 in the same way below. getOrThrow throws if either enchantment key is
					// not in the registry, even when no slot is enchanted.
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						// The copy overwrites whatever slot 13 already held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(13).set((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(14).set((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(15).set((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(16).set((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
							_mn.getSlots().get(17).set((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
									? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five input slots are emptied, so materials without those enchantments
					// are used up; only the copies in slots 13–17 remain, which a failure returns
					// and a success clears.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
						_mn.getSlots().get(3).set(ItemStack.EMPTY);
						_mn.getSlots().get(4).set(ItemStack.EMPTY);
						_mn.getSlots().get(5).set(ItemStack.EMPTY);
						_mn.getSlots().get(6).set(ItemStack.EMPTY);
						_mn.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This runs after the window check in the same call, so hitting 70 without the
				// materials fails the run. The penalty and reset are the same as a failed roll,
				// and likewise the stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// This is a loop form of the failure return: each slot's stack is copied with
					// its own count, given to the player, then cleared, and broadcastChanges runs
					// once after all eight slots.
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// With LianGu false and progress at 0, later calls skip all of execute's
						// work until a new run starts.
						var vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.LianGuJinDu = 0;
						vars.GuFang = 0;
						vars.LianGu = false;
						vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's value in the named objective, keyed by its scoreboard name. Returns 0
	 * when the objective does not exist. If the objective exists but the entity has no entry yet,
	 * getOrCreatePlayerScore adds one, which starts at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu, or 0 when the entity is not
	 * a player or the menu is not a MenuAccessor. An index outside the menu's slot list throws
	 * from the list lookup.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
			ItemStack _retval = _menuAcc.getSlots().get(sltid).getItem();
			if (_retval != null)
				return _retval.getCount();
		}
		return 0;
	}
}
