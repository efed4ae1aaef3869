/*
 * Advances a per-player refining run by one step on each call and settles how it ends. While the
 * LianGu flag is set, each call refreshes an effect and counts in lg_ke, and with GuFang at 89
 * every 30 counted calls add one point of LianGuJinDu progress. Between progress 50 and 70, an
 * exact set of stacks in menu slots 3 to 7 can be consumed; this sets the player's "中途加材料"
 * scoreboard score to 1 and moves enchanted stacks into slots 13 to 17. Reaching 70 without that
 * score fails the run, and reaching 100 with it rolls for the product. Run state lives in the
 * PLAYER_VARIABLES attachment and the scoreboard, and every variable write is followed by
 * markSyncDirty.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own, so execute reads everything it needs from the entity's attachment,
 * the scoreboard and the open menu on every call.
 */
public class BaiYunGuWanChengProcedure {
	/**
	 * If the entity is not a Player, or the open menu is not a MenuAccessor, every slot read
	 * yields an empty stack and a count of 0. So the material trigger never matches, no items move
	 * and no chat messages are sent, while the variable updates still run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every ending of a run clears this flag, so a finished or failed run stops here on all
		// later calls until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is reapplied on each call, so it stays active only
			// while calls keep arriving. The two false flags make it non-ambient with hidden
			// particles.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts every call while LianGu is set, even when GuFang is not 89. It is
				// reset only inside the 89 branch below.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Progress, the material trigger and both endings below run only for GuFang 89. For
			// any other value a run never advances or ends from this method.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 89) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Counting from 0, the 30th call
				// makes lg_ke 30, resets it and adds one progress point. So progress 100 takes
				// 3000 calls, and the trigger window at 50 opens after 1500.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Setting lg_ke to 0 rather than subtracting 30 drops any surplus: an
						// lg_ke of 500 built up while GuFang was not 89 yields one progress point
						// and then starts over from 0.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Progress starts at 0 and rises by exactly 1, so this equality is met on the call
				// that adds the hundredth point. Resetting it to 0 here also keeps the trigger and
				// the 70 check further down from acting on the same call.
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
					// The run ends here either way. Only a score of exactly 1 leads to a roll;
					// with any other score, LianGu, GuFang and progress are cleared with no
					// product, message or penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. With liupai_liandao 10 and
						// LianGuChengGongLv 5, that is 0.7 + 0.01 + 0.05 = 0.76. Once the sum
						// reaches 1, every roll succeeds, because Math.random() stays below 1.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YUN_GU.get()).copy();
								_setstack.setCount(1);
								// The else pairs with the inner slot-9 test. So when the open menu
								// is not a MenuAccessor, neither branch runs and no product is
								// given anywhere.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
							if (entity instanceof Player _player)
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							//中途配方置零
							{
								// If the objective is missing, it is created as a dummy integer
								// objective, keyed to the entity's scoreboard name. Setting the
								// score back to 0 lets a later run trigger the material step
								// again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _s = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_s.set(0);
							}
							// On success, slots 10 to 17 are cleared without being returned. This
							// includes enchanted materials that the trigger kept in slots 13 to
							// 17, so they are used up with the run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						} else {
							// On a failed roll, each of slots 10 to 17 is first given back as a
							// copy carrying the slot's current count, and only afterwards are the
							// slots cleared below. Clearing first would leave only empty stacks to
							// copy.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							// A single broadcast after the eight clears sends the emptied slots to
							// the client.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
							// The generic damage is zhuanshu * 10, so zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player)
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							//中途配方置零
							{
								// Resetting the score ends the material step for this run, the
								// same way the success branch does.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _s = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_s.set(0);
							}
						}
					}
				}
				//触发加材料
				if (getEntityScore("中途加材料", entity) != 1) {
					// The trigger needs progress from 50 to 70 inclusive and exact stacks: 50
					// GUCAIYUANSHI in both slot 3 and slot 7, and one each of XUAN_FENG_LUN_GU in
					// slot 4, end stone in slot 5 and shulker shell in slot 6. A count of 49 or 51
					// does not match. Because the outer test requires the score to differ from 1,
					// the trigger fires at most once per run.
					if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 3) == 50
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
							&& getAmountInGUISlot(entity, 4) == 1
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.END_STONE.asItem()
							&& getAmountInGUISlot(entity, 5) == 1
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.SHULKER_SHELL
							&& getAmountInGUISlot(entity, 6) == 1
							&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 7) == 50) ? 1 : 0) == 1) {
						//触发置1
						{
							// This score of 1 is what both the 70 check and the roll at 100 read
							// later. It is written before the slots are touched, so both later
							// checks see it even though the inputs are cleared on this same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _s = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_s.set(1);
						}
						//带本命蛊或炼蛊时保留附魔的物品
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							//盅虫贴图移动
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The copy takes the full count read from slot 3 (50 when the
								// trigger matched) and overwrites whatever slot 13 held.
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						}
						// As with slot 3, each of slots 4 to 7 is kept in the slot ten places
						// higher when its stack carries either enchantment at any level.
						// getOrThrow throws if either enchantment key is absent from the registry.
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						}
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						}
						// Slots 3 to 7 are cleared on every trigger. Materials without either
						// enchantment are therefore used up at this point, while the kept ones in
						// slots 13 to 17 come back only if the run later fails.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
						// One broadcast after the five clears sends the emptied input slots to the
						// client.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					}
				}
				// This check runs after the trigger block, so materials added on the same call
				// that progress reaches 70 set the score to 1 first and avoid this failure.
				// Reaching 70 without the score at 1 fails the run with the same damage and hunpo
				// penalty as a failed roll, and likewise the stacks kept in slots 10–17 go back
				// to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The penalty uses the same formula as the failed roll: zhuanshu 2 deals 20
					// damage and sets hunpo to zuida_hunpo minus 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player)
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Here each slot from 10 to 17 is copied as it stands, given to the player and
					// cleared before the next slot. When the menu is not a MenuAccessor, nothing
					// is returned and the slots are left as they are.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					//中途配方置零
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _s = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						// With the score back at 0, the next run can trigger the material step
						// again.
						_s.set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the run, so later calls return
						// at the LianGu test. Progress 0 also keeps this check from firing again.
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
	 * Reads an integer score by the entity's scoreboard name. When the objective does not exist it
	 * returns 0, which every caller treats as the material step not yet done.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the holder when none exists, so merely reading
		// a score can create one.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count of a menu slot by index. It returns 0 when the entity is not a
	 * Player or its open menu is not a MenuAccessor, which is how the trigger's count tests fail
	 * for such entities.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
