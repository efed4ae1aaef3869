/*
 * Runs one step of a staged refining process for a player whose GuFang value is 567 and whose
 * LianGu flag is set. Each call reapplies a short effect and counts up lg_ke. Once lg_ke reaches
 * its threshold, it is cleared and the progress value LianGuJinDu goes up by one. Two scoreboard
 * objectives record whether each mid-process ingredient set was taken from menu slots 0-7 during
 * progress 20-40 and 50-70. Reaching 40 or 70 without that mark fails the process. At 100, a
 * random roll decides between placing the product and returning the items kept in slots 10-17
 * along with damage.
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
 * All state lives outside this class: in the player data attachment, in the player's scoreboard
 * entries and in slots 0-17 of the player's open menu, which must be a
 * VeldeniaModMenus.MenuAccessor for any slot work to happen.
 */
public class ShiqiGuGuFang2Procedure {
	/**
	 * Checks run in a fixed order within one call: completion at 100, ingredient step one,
	 * ingredient step two, then the missed-step checks at 40 and 70. Because of this order, a
	 * player who supplies an ingredient set in the same call that progress reaches 40 or 70 sets
	 * the mark before the miss check reads it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored; every later branch reads its attachment.
		if (entity == null)
			return;
		// Nothing happens while LianGu is false, so the process starts only once other code sets
		// LianGu and GuFang, and it stops when one of the reset blocks below clears them.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 ticks and has no particles or icon. It is refreshed on each
			// call, so it drops off soon after calls stop or LianGu is cleared. It is added only
			// on the server side.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke increases on every call while LianGu is set, even when GuFang is not 567.
				// It is cleared only by the threshold branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// 567 selects this recipe; other GuFang values only run the effect and counter above.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 567) {
				// every 30 ticks the refinement progress advances by one
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// Clearing lg_ke restarts the count toward the next progress point, so
						// progress rises by exactly one each time the threshold is reached.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is tested right after a possible increment, so it fires in the same
				// call that progress turns 100. Progress, recipe and flag are cleared first, so
				// the process ends whatever the outcome below.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both marks must be 1, meaning both ingredient sets were supplied. If either
					// is not, the process has already been reset above and neither success nor
					// failure handling runs here.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4 plus 0.0005 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. For example, liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6, a 60 percent chance.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product is created only when the open menu is a MenuAccessor.
							// The message, the liupai_liandao bonus, the score resets and the
							// clearing below are not tied to this check.
							if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
								ItemStack _setstack = new ItemStack((VeldeniaModItems.S_HIQIGU.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_mx.getSlots().get(9).getItem().isEmpty())
									_mx.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
								// Sends the changed slot contents to the client so the menu shows
								// the new item.
								if (entity instanceof Player _player)
									_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the server side, so it appears once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises later
								// success chances by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Clearing mark one lets the next process require step one again.
								// The objective is created if it is absent so that the set call
								// has a target.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the step-two mark.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the kept ingredient copies in slots 10-17 are discarded
							// instead of returned.
							if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
								_mx.getSlots().get(10).set(ItemStack.EMPTY);
								_mx.getSlots().get(11).set(ItemStack.EMPTY);
								_mx.getSlots().get(12).set(ItemStack.EMPTY);
								_mx.getSlots().get(13).set(ItemStack.EMPTY);
								_mx.getSlots().get(14).set(ItemStack.EMPTY);
								_mx.getSlots().get(15).set(ItemStack.EMPTY);
								_mx.getSlots().get(16).set(ItemStack.EMPTY);
								_mx.getSlots().get(17).set(ItemStack.EMPTY);
								if (entity instanceof Player _player)
									_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: return the kept items in slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Builds a copy of the slot 10 stack with its current count and
								// gives it to the player. The seven blocks that follow do the same
								// for slots 11 to 17, and they all run before the slots are
								// emptied below.
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying slots 10-17 after returning their copies keeps the items
							// from being both in the menu and in the inventory.
							if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
								_mx.getSlots().get(10).set(ItemStack.EMPTY);
								_mx.getSlots().get(11).set(ItemStack.EMPTY);
								_mx.getSlots().get(12).set(ItemStack.EMPTY);
								_mx.getSlots().get(13).set(ItemStack.EMPTY);
								_mx.getSlots().get(14).set(ItemStack.EMPTY);
								_mx.getSlots().get(15).set(ItemStack.EMPTY);
								_mx.getSlots().get(16).set(ItemStack.EMPTY);
								_mx.getSlots().get(17).set(ItemStack.EMPTY);
								if (entity instanceof Player _player)
									_player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu: 10 per point, so zhuanshu 3
							// deals 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
							{
								// hunpo is set from zuida_hunpo rather than from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70
								// whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Both marks are cleared on a failed roll as on success, so a new
								// process starts with neither step done.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-refinement material step (progress 20-40)
				if (getEntityScore("中途加材料1", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40 && (
						((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0) && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANQI.get() && getAmountInGUISlot(entity, 3) == 30 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANSHENGQI.get() && getAmountInGUISlot(entity, 4) == 10 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUOQI.get() && getAmountInGUISlot(entity, 5) == 10 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANSHUIQI.get() && getAmountInGUISlot(entity, 6) == 10 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEYU_3.get() && getAmountInGUISlot(entity, 7) == 10) {
					{
						// Reached only when mark one is not 1, progress is between 20 and 40
						// inclusive, slots 0-2 are empty, and slots 3-7 hold exactly 30, 10, 10,
						// 10 and 10 of the listed items. A wrong count in any slot, either too
						// many or too few, blocks the step. Setting the mark to 1 here stops the
						// step from being taken again in later calls.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted ingredients are kept in the matching slot 10 places further
					if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						// The copy into slot 13 keeps the slot 3 count and replaces whatever slot
						// 13 held. It must happen before slots 0-7 are emptied below, or there
						// would be nothing left to copy.
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_mx.getSlots().get(13).set(_setstack);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 4: an enchanted stack there, carrying either of the
					// two enchantments, is copied into slot 14.
					if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_mx.getSlots().get(14).set(_setstack);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 5, copied into slot 15.
					if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_mx.getSlots().get(15).set(_setstack);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 6, copied into slot 16.
					if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_mx.getSlots().get(16).set(_setstack);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 7, copied into slot 17.
					if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _src ? _src.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_mx.getSlots().get(17).set(_setstack);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						}
					}
					// Consumes the step-one ingredients by emptying slots 0-7. Stacks without
					// either enchantment are gone, and enchanted ones survive only as the copies
					// in slots 13-17.
					if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
						_mx.getSlots().get(0).set(ItemStack.EMPTY);
						_mx.getSlots().get(1).set(ItemStack.EMPTY);
						_mx.getSlots().get(2).set(ItemStack.EMPTY);
						_mx.getSlots().get(3).set(ItemStack.EMPTY);
						_mx.getSlots().get(4).set(ItemStack.EMPTY);
						_mx.getSlots().get(5).set(ItemStack.EMPTY);
						_mx.getSlots().get(6).set(ItemStack.EMPTY);
						_mx.getSlots().get(7).set(ItemStack.EMPTY);
						if (entity instanceof Player _player)
							_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-refinement material step (progress 50-70)
				if (getEntityScore("中途加材料2", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70 && (
						((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANQI.get() && getAmountInGUISlot(entity, 0) == 64) && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANQI.get() && getAmountInGUISlot(entity, 1) == 64 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANQI.get() && getAmountInGUISlot(entity, 2) == 64 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0 && (
						(entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0 && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx ? _mx.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
					{
						// Step two needs 64 of the same item in each of slots 0-2 (192 in all) and
						// slots 3-7 empty, with progress between 50 and 70. It copies nothing into
						// slots 10-17.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Consumes the step-two ingredients; all of slots 0-7 are emptied together.
					if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mx) {
						_mx.getSlots().get(0).set(ItemStack.EMPTY);
						_mx.getSlots().get(1).set(ItemStack.EMPTY);
						_mx.getSlots().get(2).set(ItemStack.EMPTY);
						_mx.getSlots().get(3).set(ItemStack.EMPTY);
						_mx.getSlots().get(4).set(ItemStack.EMPTY);
						_mx.getSlots().get(5).set(ItemStack.EMPTY);
						_mx.getSlots().get(6).set(ItemStack.EMPTY);
						_mx.getSlots().get(7).set(ItemStack.EMPTY);
						if (entity instanceof Player _player)
							_player.containerMenu.broadcastChanges();
					}
				}
				// missed the first material step
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The missed-step checks test equality, so each one fires on the call where
					// progress is exactly 40 (or 70 below) and the mark is still not 1. The damage
					// and hunpo values match the failed roll: 10 × zhuanshu.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the failed-roll path, each slot is copied with its own count and
					// emptied in the same loop pass, covering slots 10 through 17 inclusive.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The objective reset here is named "中途加材料", which is separate from the
						// two step objectives read elsewhere in this method.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, recipe and flag ends the process, so no further steps
						// or checks run until it is started again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// missed the second material step
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Failure when progress reaches 70 without the step-two mark. Step one has
					// already passed at this point, so slots 10-17 may hold its kept copies.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Returns and empties slots 10-17 in the same way as the 40 case.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the same objective as the 40 case.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the process in the same way as the 40 case, so the 100 check is not
						// reached.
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
	 * Returns the entity's score in the named objective, or 0 when no such objective exists.
	 * Reading an existing objective through getOrCreatePlayerScore adds an entry for the entity if
	 * it had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0 for
	 * non-players, for menus that are not a MenuAccessor and for a null stack. An empty slot is
	 * read through its stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
