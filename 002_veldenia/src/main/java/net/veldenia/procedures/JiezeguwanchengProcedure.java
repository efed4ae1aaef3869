/*
 * Advances a crafting run kept in the player's PLAYER_VARIABLES attachment, one step per call to
 * execute, and settles it at fixed progress values. While LianGu is set, each call refreshes an
 * effect and counts up lg_ke. When GuFang is 216.0, lg_ke rolls over into LianGuJinDu. Two
 * scoreboard objectives, 中途加材料1 and 中途加材料2, record whether the right materials were placed in
 * slots 0 to 7 of the open MenuAccessor menu during progress 20 to 40 and 50 to 70. Missing either
 * window ends the run in failure, while reaching 100 with both recorded leads to a random roll for
 * success or failure. The two private helpers read a score and a slot count, and return 0 when the
 * objective or menu is absent.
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
 * Holds only static members: execute is the entry point, and the two private methods are helpers
 * that it calls many times per run.
 */
public class JiezeguwanchengProcedure {
	/**
	 * Changes the attachment object returned by getData in place, so each field update lands on
	 * the player's stored variables. Sections run in a fixed order in one call: increment,
	 * progress step, completion at 100, first material window, second material window, then the
	 * failure checks at 40 and 70. That order matters because a window that matches in this call
	 * sets its score before the failure check reads it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing; every later branch reads the entity's attachment and
		// scoreboard.
		if (entity == null)
			return;
		// Nothing happens unless a run is active. Both ways the run ends below clear LianGu, which
		// stops further calls from doing anything.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is added only on the server, with a 10-tick duration, amplifier 0, and
			// ambient and particles both off. Because it is re-added on every active call, it
			// stays on only while calls keep coming.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The progress step, the material windows and the failure checks all sit under this
			// test. With any other GuFang value, only the effect and the lg_ke count above still
			// run.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 216.0) {
				// Raises progress by 1 once lg_ke / 20 reaches 1.5, then restarts lg_ke at 0. If
				// lg_ke is a floating type this happens at 30. If it is an integer, the division
				// truncates, giving 1 up to 39 and 2 at 40, so it happens at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Tested after this call's progress step, so the step from 99 to 100 is settled in
				// the same call. The run state is reset first, whatever happens next.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The roll happens only when both windows were recorded. If either score is
					// not 1, the run just ends through the reset above: no item, no refund, no
					// damage, and the scores are not reset here.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4 plus 0.0005 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. For example, 200 and 5 give 0.4 +
						// 0.1 + 0.05 = 0.55. At a sum of 1 or more the roll always succeeds, since
						// Math.random() is below 1.
						if (Math.random() < 0.4d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01d) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. This only happens when the open menu is
							// a MenuAccessor.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								// Builds a fresh stack of the product and forces its count to 1.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIEZEGU.get()).copy();
								_setstack.setCount(1);
								// An empty slot 9 takes the product directly. Otherwise the
								// product goes through giveItemToPlayer, so an occupied slot 9 is
								// never overwritten.
								if (_menuAccessor.getSlots().get(9).getItem().isEmpty())
									_menuAccessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change in the open menu out to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The message goes to chat rather than the action bar, because the
							// second argument is false. It is sent only on the server.
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// Resets the first window's score to 0 for the next run, creating
								// the objective first if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score is keyed by the entity's scoreboard name, the same key
								// getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Resets the second window's score to 0 in the same way.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10 to 17 are emptied without being returned. These
							// hold the copies the first window made into slots 13 to 17, so those
							// items are consumed here.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 is handed back to the player
							// before being cleared below. The copy keeps the item and its
							// components, and setCount restores the slot's own count.
							if (entity instanceof Player _plr) {
								// Without a MenuAccessor menu, this gives an empty stack with
								// count 0.
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							if (entity instanceof Player _plr) {
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							if (entity instanceof Player _plr) {
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							if (entity instanceof Player _plr) {
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							if (entity instanceof Player _plr) {
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							if (entity instanceof Player _plr) {
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							if (entity instanceof Player _plr) {
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							if (entity instanceof Player _plr) {
								ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
							}
							// Empties slots 10 to 17 only after all eight have been returned
							// above, so no item is lost or duplicated between the two steps.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu × 10, as a generic damage source. For
							// example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							// Same chat message as the failures at 40 and 70, sent only on the
							// server.
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// Clears both window scores so the next run starts with neither
								// window recorded.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The first window matches only while its score is not yet 1 and progress is from
				// 20 to 40 inclusive. Slots 0 to 2 must be empty (air and count 0), slots 3 and 4
				// must each hold exactly one GONGBEIGU, and slots 5 to 7 must each hold exactly
				// one SHUI_GUANG_GU. Without a MenuAccessor menu every slot reads as empty, so the
				// slot 3 test fails and nothing happens.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((
								(entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()
								&& getAmountInGUISlot(entity, 3) == 1 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()
								&& getAmountInGUISlot(entity, 4) == 1 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
								&& getAmountInGUISlot(entity, 6) == 1 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
								&& getAmountInGUISlot(entity, 7) == 1)) == true) {
					{
						// Recording 1 stops this window from matching again. It also prevents the
						// failure at 40 and is one of the two scores needed for the roll at 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Items in slots 3 to 7 carrying veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu at any level are copied to slots 13 to 17 in
					// the same order, 3 to 13 up to 7 to 17. getOrThrow throws if either
					// enchantment is not registered, whatever the slot holds.
					if (((((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						// The copy keeps the enchanted item, with its count, in slot 13. Slot 3 is
						// cleared further down, so this copy is what remains of it. It is later
						// consumed on success or returned on failure.
						ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menuAccessor.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same check and copy for slot 4 into slot 14, using both enchantment lookups
					// again.
					if (((((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menuAccessor.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same check and copy for slot 5 into slot 15.
					if (((((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menuAccessor.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same check and copy for slot 6 into slot 16.
					if (((((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menuAccessor.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same check and copy for slot 7 into slot 17.
					if (((((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
							!= 0
									? 1
									: 0) == 1
							|| (((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						ItemStack _setstack = ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menuAccessor.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Uses up the window's inputs by emptying slots 0 to 7. This runs after the
					// copies above, so an enchanted item is read before its slot is cleared. Items
					// without either enchantment are removed with nothing kept.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The second window matches only while its score is not yet 1 and progress is from
				// 50 to 70 inclusive. Slots 0 to 2 must each hold exactly 64 GUCAIYUANSHI, and
				// slots 3 to 7 must be empty. A stack of 63 or any extra item in slots 3 to 7
				// fails the match.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _sltPlr && _sltPlr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0)) == true) {
					{
						// Recording 1 stops this window from matching again, prevents the failure
						// at 70, and counts toward the roll at 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Uses up the three stacks by emptying slots 0 to 7. Unlike the first window,
					// nothing is copied into slots 10 to 17 here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Fails the run when progress is exactly 40 and the first window was never
				// recorded. The window check above accepts 40 as well, so materials placed by this
				// call still save the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Same damage and hunpo rule as the failed roll: zhuanshu × 10 damage, and
					// hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// Returns each stack in slots 10 to 17 to the player, then empties that slot
					// inside the same pass, so each item is handed back only once.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Writes 0 to the objective named 中途加材料, creating it if it does not exist.
						// The numbered objectives read elsewhere in this method are not changed by
						// this block.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Fails the run when progress is exactly 70 and the second window was never
				// recorded. As at 40, a window match earlier in the same call prevents this
				// failure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same damage and hunpo rule as the failure at 40.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// Same return-then-clear pass over slots 10 to 17 as in the failure at 40.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Writes 0 to the objective 中途加材料, as in the failure at 40.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist. A
	 * missing objective therefore counts as not recorded, which the != 1 checks treat as an open
	 * window.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player, for any other menu and for an empty slot, so the window checks count
	 * those as empty. The slot index is not range-checked.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack _stk = _ma.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
