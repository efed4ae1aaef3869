/*
 * Advances a per-player refining process by one step on each call to execute, keeping its state in
 * the entity's PLAYER_VARIABLES attachment and flagging each change with markSyncDirty. While
 * LianGu is set, it refreshes a status effect and counts calls in lg_ke, and when GuFang is 428 it
 * turns every 30 calls into one point of LianGuJinDu. Between 50 and 70 points, a fixed set of
 * materials in menu slots 3-7 sets a per-player scoreboard flag. Without that flag the run fails
 * when progress reaches 70; with it, reaching 100 rolls for success. Each outcome gives, returns
 * or consumes items through the open mod menu, penalises the player on failure, and resets the
 * state, with two helpers reading the flag and slot counts.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields, so separate calls share only the entity's attached variables and the scoreboard
 * objective.
 */
public class Kuangfenggugufang3Procedure {
	/**
	 * Progress moves one step per call, so this must be called repeatedly for the same entity;
	 * world supplies the damage type and the enchantment registry, and a null entity returns at
	 * once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below is skipped once LianGu is false, which is how the success path, both
		// failure paths and the completion reset end a run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is reapplied on every call, so it stays only while
			// calls keep coming; both display flags are false, and it is added only on the server
			// side.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang isn't 428, and
				// is zeroed only by the threshold check below.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Progress, materials and outcomes are handled only when GuFang equals 428; for other
			// values a call only refreshes the effect and increments lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 428) {
				// lg_ke / 20 >= 1.5 holds from lg_ke = 30. For example, 29 gives 1.45 and waits,
				// while 30 gives 1.5, adds one point and resets the counter. Reaching 100 points
				// therefore takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// LianGuJinDu only rises by 1 from 0, so the exact comparison with 100 is reached.
				// Progress, GuFang and LianGu are reset before the score is read, so with a score
				// other than 1 the run ends with no item, message or damage.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The score is 1 only after the material step below has run, so only runs that
					// received materials between 50 and 70 get the roll.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.7 plus 0.001 per liupai_liandao and 0.01 per
						// LianGuChengGongLv. For example, 50 and 5 give 0.7 + 0.05 + 0.05 = 0.8.
						// Math.random() stays below 1, so a total of 1 or more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. It is placed only while the player has
							// this mod's menu open.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								// A fresh stack holding exactly one of the product.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.KUANGFENGGU.get()).copy();
								_setstack.setCount(1);
								if (_mi.getSlots().get(9).getItem().isEmpty())
									_mi.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the changed slot contents to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only when running on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises later
								// success chances by 0.003 through the formula above.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Returns this entity's score to 0, so the next run must add
								// materials again. If the objective doesn't exist yet, it is first
								// created as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the materials held in slots 10-17 are used up by
							// emptying those slots.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10-17 is handed back as a copy whose count
							// comes from getAmountInGUISlot, which gives 0 when the mod menu isn't
							// open.
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							// The slots are emptied only after all eight copies have been given;
							// doing it in the other order would copy empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is 10 per zhuanshu with the generic damage type; for example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set to zuida_hunpo minus the same penalty rather than
								// reduced from its current value. With zuida_hunpo 100 and
								// zhuanshu 3, it becomes 70 whatever it held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// As on success, the score goes back to 0 so the flag doesn't
								// carry into the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Extra materials in slots 3-7 mid-refining; enchanted ones are kept in slots 13-17
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
					// Each slot must hold the exact item in the exact count: 64 in slots 3 and 7,
					// and 10 in slots 4, 5 and 6. For example, 63 in slot 3 fails the whole check,
					// and nothing is taken.
					if ((((((entity instanceof Player _pl4 && _pl4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4 ? _mi4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
							&& (getAmountInGUISlot(entity, 3) == 64) ? 1 : 0) == 1
							&& (((entity instanceof Player _pl3 && _pl3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKUANGFENG.get())
									&& (getAmountInGUISlot(entity, 4) == 10) ? 1 : 0) == 1
							&& (((entity instanceof Player _pl4 && _pl4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4 ? _mi4.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.BREEZE_ROD)
									&& (getAmountInGUISlot(entity, 5) == 10) ? 1 : 0) == 1
							&& (((entity instanceof Player _pl5 && _pl5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5 ? _mi5.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIWEIFENG.get())
									&& (getAmountInGUISlot(entity, 6) == 10) ? 1 : 0) == 1
							&& (((entity instanceof Player _pl6 && _pl6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6 ? _mi6.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 7) == 64) ? 1 : 0) == 1)
							? 1
							: 0) == 1) {
						{
							// Setting the score to 1 marks the run as supplied; it also lets the
							// failure check at 70 further down pass within this same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack is kept when either named enchantment has a non-zero level;
						// getOrThrow throws if either key is absent from the enchantment registry.
						// Each source slot maps to the slot ten higher, here 3 to 13.
						if ((((entity instanceof Player _pl7 && _pl7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7 ? _mi7.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| (((entity instanceof Player _pl8 && _pl8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi8 ? _mi8.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								// The copy takes the full count read from slot 3 before that slot
								// is emptied below.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_mi.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 4, whose kept stack goes to slot 14.
						if ((((entity instanceof Player _pl9 && _pl9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi9 ? _mi9.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| (((entity instanceof Player _pl10 && _pl10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi10 ? _mi10.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_mi.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 5, whose kept stack goes to slot 15.
						if ((((entity instanceof Player _pl9 && _pl9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi9 ? _mi9.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| (((entity instanceof Player _pl10 && _pl10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi10 ? _mi10.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_mi.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 6, whose kept stack goes to slot 16.
						if ((((entity instanceof Player _pl11 && _pl11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi11 ? _mi11.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| (((entity instanceof Player _pl12 && _pl12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi12 ? _mi12.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_mi.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 7, whose kept stack goes to slot 17.
						if ((((entity instanceof Player _pl13 && _pl13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi13 ? _mi13.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
								|| (((entity instanceof Player _pl14 && _pl14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi14 ? _mi14.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_mi.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3-7 are emptied whether or not their stacks were copied, so
						// unenchanted materials are used up here.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							_mi.getSlots().get(3).set(ItemStack.EMPTY);
							_mi.getSlots().get(4).set(ItemStack.EMPTY);
							_mi.getSlots().get(5).set(ItemStack.EMPTY);
							_mi.getSlots().get(6).set(ItemStack.EMPTY);
							_mi.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Because this runs after the material check, materials placed on the same call in
				// which progress reaches 70 prevent this failure. Without them, the penalty
				// matches the failure branch: damage, hunpo reset, a message and the return of
				// slots 10-17.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Slots 10 through 17 inclusive are each copied to the player and then
						// emptied, the same handling as the per-slot code in the failure branch.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score goes back to 0, as in the other outcomes.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Zeroing progress and GuFang and clearing LianGu ends the run; later
						// calls return after the LianGu check until it is set true again.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective doesn't exist on
	 * the entity's level scoreboard.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open mod menu, or 0 for a non-player, for
	 * any other open menu, or for a null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack _itemstack = _mi.getSlots().get(sltid).getItem();
			if (_itemstack != null) {
				return _itemstack.getCount();
			}
		}
		return 0;
	}
}
