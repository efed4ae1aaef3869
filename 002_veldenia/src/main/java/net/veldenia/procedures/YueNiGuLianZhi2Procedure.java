/*
 * Advances a timed refining run by one step, using the entity's PLAYER_VARIABLES attachment, a
 * per-entity scoreboard flag and the slots of the open menu. Each call bumps a raw counter, and
 * with recipe GuFang 26 that counter feeds a progress value that climbs toward 100. Between
 * progress 50 and 70 the flag is set by supplying exact material counts in menu slots 2-4, and
 * enchanted stacks in slots 2-7 are set aside into slots 12-17. Reaching 70 without the flag fails
 * the run at once. Reaching 100 with the flag rolls for success: success yields a YUE_NI_GU item,
 * while failure damages the entity and returns slots 10-17.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; all state lives in the entity's attachment, the scoreboard and the
 * open menu's slots.
 */
public class YueNiGuLianZhi2Procedure {
	/**
	 * Does nothing for a null entity or when LianGu is false. Values are read back through getData
	 * each time rather than cached, and later stages depend on writes made earlier in the same
	 * call, such as the progress reset at completion.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is added again on every call, so it stays on only
			// while calls keep arriving within that window; it is added only on the server side.
			if (entity instanceof LivingEntity _livingEntity17 && !_livingEntity17.level().isClientSide())
				_livingEntity17.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// Raw per-call counter; it grows on every call for any recipe, but only recipe 26
				// below turns it into progress.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below handles recipe 26 only; for other GuFang values the call ends after
			// the counter update.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 26) {
				// every 30 ticks of refining advances the progress by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke to zero means each progress point needs the counter to
						// climb past the threshold again from scratch, so the progress rate
						// depends on how often execute runs.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Tested with == 100. Progress grows by at most one per call, so it cannot skip
				// past this value.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// State is cleared before the outcome is decided, so LianGu ends false and
						// progress ends at 0 whatever the result. The zero progress also keeps the
						// 50-70 stage and the 70 failure check below from firing later in this
						// same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// If the flag is not 1 at completion, no roll is made and the reset above is
					// the only effect.
					if (YueNiGuLianZhi2Procedure.getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8, plus 0.002 per liupai_liandao, plus 0.01 per
						// LianGuChengGongLv. For example, 10 and 5 give 0.8 + 0.02 + 0.05 = 0.87.
						// Math.random() stays below 1, so any total of 1 or more, such as
						// liupai_liandao 100 with no other bonus, succeeds every time.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, slots 0 and 1 are emptied only when their stack carries
							// the ben_ming_gu enchantment; other stacks there stay. getOrThrow
							// throws if that enchantment key is absent from the world's registry.
							if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_plr2.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(1).set(ItemStack.EMPTY);
									_plr4.containerMenu.broadcastChanges();
								}
							}
							// Runs only when the open menu is a MenuAccessor; otherwise no product
							// is created at all.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YUE_NI_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							{
								// Each success adds 2 to liupai_liandao, which raises later
								// success chances by 2 x 0.002 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Sets the mid-stage flag back to 0 for this entity, creating the
								// dummy integer objective if it is missing, so the next run must
								// add the materials again.
								Entity _ent = entity;
								Scoreboard _sb = _ent.level().getScoreboard();
								String _san = "\u4E2D\u9014\u52A0\u6750\u6599";
								Objective _so = _sb.getObjective(_san);
								if (_so == null)
									_so = _sb.addObjective(_san, ObjectiveCriteria.DUMMY, Component.literal(_san), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10-17 are discarded, not
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept items in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// Each refund copies the slot's stack with its own count.
								// giveItemToPlayer puts it in the inventory and drops whatever
								// does not fit.
								ItemStack _setstack = ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots are emptied only after all eight refunds, because each refund
							// reads the stack still sitting in its slot.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage scales with zhuanshu: at zhuanshu 3 the entity takes 30
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced, to its maximum minus 10 per zhuanshu.
								// For example, zuida_hunpo 100 and zhuanshu 3 give hunpo 70,
								// whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (!_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							{
								// Resets the flag to 0 as on success, so a retry starts without
								// the materials counted.
								Entity _ent = entity;
								Scoreboard _sb = _ent.level().getScoreboard();
								String _san = "\u4E2D\u9014\u52A0\u6750\u6599";
								Objective _so = _sb.getObjective(_san);
								if (_so == null)
									_so = _sb.addObjective(_san, ObjectiveCriteria.DUMMY, Component.literal(_san), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the extra materials can be added to the recipe
				if (YueNiGuLianZhi2Procedure.getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem()) == Items.EMERALD
								&& YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 2) == 5)
								&& ((((entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem()) == VeldeniaModItems.GUCAIYUANSHI
										.get()
										&& YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 3) == 30)
								&& (((((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem()) == VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA
										.get().asItem() && YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 4) == 15)) ? 1 : 0) == 1) {
					{
						// A flag of 1 lets the run pass the 70 check and reach the success roll.
						// It also stops this stage from matching on later calls, so the materials
						// are taken only once. This stage runs before the 70 check, so supplying
						// the materials at exactly progress 70 still counts.
						Entity _ent = entity;
						Scoreboard _sb = _ent.level().getScoreboard();
						String _san = "\u4E2D\u9014\u52A0\u6750\u6599";
						Objective _so = _sb.getObjective(_san);
						if (_so == null)
							_so = _sb.addObjective(_san, ObjectiveCriteria.DUMMY, Component.literal(_san), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted items are kept aside in slots 12-17 instead of being consumed
					if (((((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							? 1
							: 0)
							== 1
							|| ((((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0)
									== 1) {
						// Slot 2's stack, with its full count, is copied into slot 12 and
						// overwrites whatever was there; slot 2 itself is emptied by the clearing
						// step further down.
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuw ? _menuw.getSlots().get(2).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					// Same enchantment test for slot 3, with slot 13 as the target.
					if (((((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							? 1
							: 0)
							== 1
							|| ((((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0)
									== 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuw ? _menuw.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 4, with slot 14 as the target.
					if (((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							? 1
							: 0)
							== 1
							|| ((((entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0)
									== 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuw ? _menuw.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_plr.containerMenu.broadcastChanges();
						}
					}
					// Slots 5-7 play no part in the recipe check, yet enchanted stacks there are
					// moved to slots 15-17 the same way.
					if (((((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							? 1
							: 0)
							== 1
							|| ((((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0)
									== 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuw ? _menuw.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							// The source slot is emptied right after the copy, so the stack is
							// held only in slot 15.
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							? 1
							: 0)
							== 1
							|| ((((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0)
									== 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuw ? _menuw.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							// Slot 6 moves to slot 16 and is emptied the same way.
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr101 && _plr101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							? 1
							: 0)
							== 1
							|| ((((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0
									? 1
									: 0)
									== 1) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuw ? _menuw.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
							_setstack.setCount(YueNiGuLianZhi2Procedure.getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							// Slot 7 moves to slot 17 and is emptied the same way.
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					// Only slots 2-4 are emptied here. Slots 5-7 keep their stacks unless moved above.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Runs after the copies above, so enchanted recipe stacks already sit in
						// slots 12-14 when these slots are cleared; unenchanted material is
						// consumed.
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// reaching 70 progress without the extra materials fails the refining
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && YueNiGuLianZhi2Procedure.getEntityScore("中途加材料", entity) != 1) {
					// Failing at 70 applies the same zhuanshu-scaled damage as a failed roll at
					// 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same hunpo reset as on a failed roll: zuida_hunpo minus 10 per zhuanshu.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						if (!_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Returns and empties slots 10-17 one at a time, taking each copy before
						// its slot is cleared.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Writes 0 so that the objective exists and holds 0 for the next run.
						Entity _ent = entity;
						Scoreboard _sb = _ent.level().getScoreboard();
						String _san = "\u4E2D\u9014\u52A0\u6750\u6599";
						Objective _so = _sb.getObjective(_san);
						if (_so == null)
							_so = _sb.addObjective(_san, ObjectiveCriteria.DUMMY, Component.literal(_san), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run: with LianGu false, later calls stop at the first check
						// until a new run sets it again.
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
	 * Reads the named objective's score for the entity by its scoreboard name, returning 0 when
	 * the objective does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry holding 0 when the entity has none, so even a read
		// can add a score entry.
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns the stack count in a slot of the open MenuAccessor menu, or 0 when the entity is not
	 * a player or the menu is some other type; an empty stack also counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _retval = _menu.getSlots().get(slotid).getItem();
			return _retval != null ? _retval.getCount() : 0;
		}
		return 0;
	}
}
