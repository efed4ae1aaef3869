/*
 * Runs one step of a per-player crafting process whose state lives in the PLAYER_VARIABLES
 * attachment, and settles its result in the slots of the player's open menu. Each call raises
 * lg_ke; when GuFang is 66 it turns lg_ke into LianGuJinDu steps, takes materials between steps 50
 * and 70, fails the process at 70 if none were taken, and rolls for success at 100. A scoreboard
 * objective is set to 1 when materials are accepted, is read back through getEntityScore, and is
 * reset to 0 whenever the process ends. Slots 2 to 7 take materials, slots 12 to 17 hold kept
 * copies, slot 9 receives the product, and getAmountInGUISlot supplies stack counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * All members are static, so nothing carries between calls except the player attachment, the
 * scoreboard and the menu slots.
 */
public class YueXuanGuWanChengProcedure {
	/**
	 * world supplies the registry lookups for enchantments and the damage type, and entity is the
	 * player whose attachment and menu are changed. Every slot operation checks for a Player with
	 * a MenuAccessor menu first and is skipped otherwise. Nothing happens unless LianGu is true.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			if (entity instanceof LivingEntity _entGetArmor && !_entGetArmor.level().isClientSide()) {
					// Runs only on the server side and adds a 10-tick LIAN_GU_ZHONG effect at
					// amplifier 0, with the ambient flag and particles off. The effect is re-added
					// on each call, so it lasts only while calls continue and ends about half a
					// second after they stop.
					_entGetArmor.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			// lg_ke rises on every call while LianGu is true, whatever GuFang holds. Only the
			// GuFang 66 branch below turns it into progress and resets it. markSyncDirty flags the
			// attachment for syncing after each change.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// All progress, material and outcome logic below runs only when GuFang equals 66. With
			// any other value, only the effect and the lg_ke counter stay active.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 66) {
				// Each time lg_ke divided by 20 reaches 1.5, lg_ke restarts at 0 and LianGuJinDu
				// gains one step, so each step takes a fixed number of calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// This check comes after the increment above, so the call that brings LianGuJinDu
				// to 100 also settles the outcome. The three fields are reset before any result is
				// handed out, so the process cannot settle twice. If the score is not 1 at this
				// point, the process simply ends: no reward, no penalty and no refund.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (YueXuanGuWanChengProcedure.getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8, plus 0.002 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 10 and
						// LianGuChengGongLv 5 give 0.8 + 0.02 + 0.05 = 0.87. Math.random() is
						// always below 1, so a total of 1 or more always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is cleared only when its stack has a nonzero ben_ming_gu
							// enchantment level; otherwise it is left alone. lookupOrThrow and
							// getOrThrow throw an exception if that enchantment key is not
							// registered.
							if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp && _mwp.getSlots().get(0).getItem().getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))!=0) {
								_mwp.getSlots().get(0).set(ItemStack.EMPTY);
								_plr1.containerMenu.broadcastChanges();
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _greTarget && _greTarget.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gre) {
								// Builds a single YUE_XUAN_GU stack as the product of a successful
								// process.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_XUAN_GU.get()).copy();
								_setstack.setCount(1);
								if (_gre.getSlots().get(9).getItem().isEmpty())
									_gre.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_greTarget, _setstack);
								_greTarget.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							// Each success raises liupai_liandao by 2, which adds 0.004 to the
							// success chance of later attempts.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Sets this player's entry in the submission objective back to 0,
								// first creating the objective as a dummy integer objective if it
								// is missing. Without this reset, the next process would start
								// with materials already recorded, which would skip the material
								// step and the failure at 70.
								Entity _ent = entity;
								Level _level = _ent.level();
								Scoreboard _sc = _level.getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the kept copies in slots 10 to 17 are thrown away rather
							// than given back to the player.
							if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
								_mwp.getSlots().get(10).set(ItemStack.EMPTY);
								_mwp.getSlots().get(11).set(ItemStack.EMPTY);
								_mwp.getSlots().get(12).set(ItemStack.EMPTY);
								_mwp.getSlots().get(13).set(ItemStack.EMPTY);
								_mwp.getSlots().get(14).set(ItemStack.EMPTY);
								_mwp.getSlots().get(15).set(ItemStack.EMPTY);
								_mwp.getSlots().get(16).set(ItemStack.EMPTY);
								_mwp.getSlots().get(17).set(ItemStack.EMPTY);
								_plr2.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player) {
								// On failure, each of slots 10 to 17 is returned to the player.
								// The stack is copied, its count is set to the slot's current
								// count, and the copy goes through giveItemToPlayer.
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp ? _mwp.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							// The eight slots are cleared only after every copy has been given, so
							// each stack ends up either with the player or in the menu, never in
							// both.
							if (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
								_mwp.getSlots().get(10).set(ItemStack.EMPTY);
								_mwp.getSlots().get(11).set(ItemStack.EMPTY);
								_mwp.getSlots().get(12).set(ItemStack.EMPTY);
								_mwp.getSlots().get(13).set(ItemStack.EMPTY);
								_mwp.getSlots().get(14).set(ItemStack.EMPTY);
								_mwp.getSlots().get(15).set(ItemStack.EMPTY);
								_mwp.getSlots().get(16).set(ItemStack.EMPTY);
								_mwp.getSlots().get(17).set(ItemStack.EMPTY);
								_plr11.containerMenu.broadcastChanges();
							}
							// The failure penalty scales with zhuanshu. For zhuanshu 3, the player
							// takes 30 generic damage and hunpo becomes zuida_hunpo minus 30. This
							// replaces hunpo's previous value rather than subtracting from it.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Level _level = _ent.level();
								Scoreboard _sc = _level.getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials are accepted only while LianGuJinDu is between 50 and 70 inclusive and
				// the score is not already 1. Slot 3 must hold exactly 50 GUCAIYUANSHI and slot 4
				// exactly one XIAO_QIU_CAO. Slots 5 to 7 must be empty; a count above 0 there
				// rejects the attempt.
				if (!(YueXuanGuWanChengProcedure.getEntityScore("中途加材料", entity) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && ((entity instanceof Player _plrCldItem1
								&& _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpCldItem3
								? _mwpCldItem3.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 3) == 50
						&& ((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpCldItem2
								? _mwpCldItem2.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.XIAO_QIU_CAO.get().asItem()
								&& YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpCldItem2
								? _mwpCldItem2.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpCldItem2
								? _mwpCldItem2.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _plrCldItem1 && _plrCldItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpCldItem2
								? _mwpCldItem2.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 7) == 0)) {
					{
						// Accepting materials sets this player's submission score to 1, creating
						// the objective if it is absent. After that, the acceptance test fails on
						// later calls and the failure at LianGuJinDu 70 is skipped.
						Entity _ent = entity;
						Level _level = _ent.level();
						Scoreboard _sc = _level.getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Materials bound as ben_ming_gu or marked to be kept are moved from slots 2-7 to slots 12-17
					if ((((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
						// A slot counts as kept when its stack has a nonzero level of either
						// ben_ming_gu or lian_gu_shi_bao_liu. The copy keeps the slot's count and
						// goes to the slot ten places higher, overwriting whatever was there.
						ItemStack _setstack = (((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(2).getItem() : ItemStack.EMPTY))).copy();
						_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 2));
						_mwp.getSlots().get(12).set(_setstack);
						// Slot 2 is emptied here because the clearing step below covers only slots
						// 3 to 7. A slot 2 stack without either enchantment stays where it is.
						_mwp.getSlots().get(2).set(ItemStack.EMPTY);
						_plr21.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
						// Unlike slot 2, slot 3 is not cleared here. It is emptied with slots 4 to
						// 7 further down, whether or not it was kept.
						ItemStack _setstack = (((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(3).getItem() : ItemStack.EMPTY))).copy();
						_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 3));
						_mwp.getSlots().get(13).set(_setstack);
						_plr42.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
						ItemStack _setstack = (((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(4).getItem() : ItemStack.EMPTY))).copy();
						_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 4));
						_mwp.getSlots().get(14).set(_setstack);
						_plr61.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr79 && _plr79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
						ItemStack _setstack = (((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(5).getItem() : ItemStack.EMPTY))).copy();
						_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 5));
						_mwp.getSlots().get(15).set(_setstack);
						_plr80.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr97 && _plr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
						ItemStack _setstack = (((entity instanceof Player _plr115 && _plr115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(6).getItem() : ItemStack.EMPTY))).copy();
						_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 6));
						_mwp.getSlots().get(16).set(_setstack);
						_plr99.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
							&& entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
						ItemStack _setstack = (((entity instanceof Player _plr134 && _plr134.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwpItem ? _mwpItem.getSlots().get(7).getItem() : ItemStack.EMPTY))).copy();
						_setstack.setCount(YueXuanGuWanChengProcedure.getAmountInGUISlot(entity, 7));
						_mwp.getSlots().get(17).set(_setstack);
						_plr118.containerMenu.broadcastChanges();
					}
					// Slot 2 is emptied above when its stack is kept, so it exists only in slot
					// 12.
					if (entity instanceof Player _plr135 && _plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp) {
						// Accepting materials uses up slots 3 to 7. Only the kept copies in slots
						// 13 to 17 survive, to be returned on failure or thrown away on success.
						_mwp.getSlots().get(3).set(ItemStack.EMPTY);
						_mwp.getSlots().get(4).set(ItemStack.EMPTY);
						_mwp.getSlots().get(5).set(ItemStack.EMPTY);
						_mwp.getSlots().get(6).set(ItemStack.EMPTY);
						_mwp.getSlots().get(7).set(ItemStack.EMPTY);
						_plr135.containerMenu.broadcastChanges();
					}
				}
				// Reaching exactly 70 without a recorded submission fails the process. The
				// material check above runs first in the same call, so materials already in place
				// when progress reaches 70 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (!(YueXuanGuWanChengProcedure.getEntityScore("中途加材料", entity) == 1)) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// This is the same refund as the failure branch at 100, written as a
							// loop: each of slots 10 to 17 is copied whole, given to the player,
							// then cleared.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							Entity _ent = entity;
							Level _level = _ent.level();
							Scoreboard _sc = _level.getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						// Setting LianGu to false makes later calls do nothing, and setting GuFang
						// to 0 keeps the player out of the progress branch.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the player's value in the named objective, or 0 when the objective does not exist.
	 * When it does exist, getOrCreatePlayerScore adds an entry for the holder if there is none, so
	 * a read can create a score entry. The holder is found by the entity's scoreboard name, the
	 * same key execute uses when writing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Level world = entity.level();
		Scoreboard scoreboard = world.getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor, and an empty slot also gives a
	 * count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwp && _mwp.getSlots().get(sltid).getItem() != null)
			return _mwp.getSlots().get(sltid).getItem().getCount();
		return 0;
	}
}
