/*
 * Runs one step of a timed crafting process for a player. The state lives in the PLAYER_VARIABLES
 * attachment, the 中途加材料 scoreboard objective and the slots of the player's open MenuAccessor menu.
 * While LianGu is set, each call counts lg_ke up, and every time lg_ke reaches its threshold
 * LianGuJinDu grows by one. Between progress 50 and 70, an exact material set in slots 3 to 7 sets
 * the objective to 1 and moves enchanted stacks to slots 13 to 17. Without it the run fails at 70;
 * with it, progress 100 leads to a chance roll that either produces DA_DU_WA_3 or returns the kept
 * stacks and applies a penalty. Attachment changes are marked with markSyncDirty and slot changes
 * are pushed with broadcastChanges.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own. Everything it reads or writes is on the entity, its level's
 * scoreboard or the player's open menu.
 */
public class Daduwagugufang3Procedure {
	/**
	 * Call this repeatedly while a run is active. Nothing happens unless LianGu is true, and
	 * progress only advances when GuFang equals 467. World is used only for the damage type holder
	 * and the enchantment registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below is gated by this flag. Both end-of-run paths clear it, so calls after a
		// finished or failed run do nothing until the flag is set again elsewhere.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient and visible flags false.
			// Each call re-adds it, so it only persists while calls keep coming within that span.
			// It is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			{
				// lg_ke counts calls, and it does so even when GuFang is not 467. In that case it
				// is never reset here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1);
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 467) {
				// The threshold depends on lg_ke's declared type. With integer division, 39 / 20
				// gives 1 and 40 / 20 gives 2, so it takes 40 calls. With a floating type, 30 / 20
				// gives 1.5, so it takes 30 calls. Either way lg_ke restarts at 0 and progress
				// rises by one.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1);
						_vars.markSyncDirty();
					}
				}
				// This checks for exactly 100, because progress only grows in steps of one. The
				// state is reset before anything else, so the 50–70 and 70 checks further down see
				// progress 0 in this same call and do not fire.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Reaching 100 normally implies the objective is 1, since at 70 without it the
					// run is failed and reset further down. If the score is not 1 here, the reset
					// above still happens, but no product is given and no penalty is applied.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance of success is 0.7 + liupai_liandao × 0.001 +
						// LianGuChengGongLv × 0.01. For example, liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8. Math.random returns a
						// value in [0, 1), so any sum of 1 or more always succeeds.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DA_DU_WA_3.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises later
								// success chances by 0.003.
								_vars.liupai_liandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3);
								_vars.markSyncDirty();
							}
							{
								Scoreboard _sc = entity.level().getScoreboard();
								// Reuses the objective if it exists. Otherwise it creates it as a
								// dummy integer objective whose display name is the same string.
								// The same pattern appears at each later reset or set of this
								// score.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc.getObjective("中途加材料") != null ? _sc.getObjective("中途加材料") : _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null)).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success, the stacks kept in slots 10 to 17 are discarded
								// rather than returned.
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
							if (entity instanceof Player _player) {
								// On failure, each of slots 10 to 17 is copied with its current
								// count and given back to the player. Only after that are the
								// slots emptied, which is why the clearing block comes after these
								// eight blocks.
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_tmpItemstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _tmpItemstack);
							}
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
							// The damage is the generic type, equal to zhuanshu × 10. For example,
							// zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to a value derived from zuida_hunpo, not reduced
								// from its current value. With zuida_hunpo 100 and zhuanshu 2,
								// hunpo becomes 80 whatever it was before.
								_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Scoreboard _sc = entity.level().getScoreboard();
								// Clears the marker, so the next run must add its materials again.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc.getObjective("中途加材料") != null ? _sc.getObjective("中途加材料") : _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null)).set(0);
							}
						}
					}
				}
				// The materials must match item and count exactly: slot 3 GUCAIYUANSHI 64, slot 4
				// BAISHOUBAOPI 10, slot 5 ERZHUANYUMAOGU 1, slot 6 the JIEKONGHUA block item 5,
				// and slot 7 GUCAIYUANSHI 64. A count of 63 fails. Because the objective is set to
				// 1 inside, this block runs at most once per run. When the entity is not a player
				// with a MenuAccessor menu, every slot reads as empty with count 0, so the check
				// fails.
				if (!(getEntityScore("中途加材料", entity) == 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((entity instanceof Player _playerHasItem3 && _playerHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64
						&& ((entity instanceof Player _playerHasItem4 && _playerHasItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUBAOPI.get() && getAmountInGUISlot(entity, 4) == 10
						&& ((entity instanceof Player _playerHasItem5 && _playerHasItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get() && getAmountInGUISlot(entity, 5) == 1
						&& ((entity instanceof Player _playerHasItem6 && _playerHasItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem() && getAmountInGUISlot(entity, 6) == 5
						&& ((entity instanceof Player _playerHasItem7 && _playerHasItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64) {
					{
						// The objective is set before the progress-70 check below runs in this
						// same call. So materials placed exactly at progress 70 still prevent that
						// failure.
						Scoreboard _sc = entity.level().getScoreboard();
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc.getObjective("中途加材料") != null ? _sc.getObjective("中途加材料") : _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null)).set(1);
					}
					// getOrThrow throws if either enchantment key is absent from the registry. A
					// stack counts as enchanted when either enchantment has a level other than 0.
					if ((((entity instanceof Player _playerHasItem8 && _playerHasItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) ? _menu8.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _playerHasItem9 && _playerHasItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) ? _menu9.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Each enchanted material is copied to the slot ten places higher, so
							// slot 3 goes to 13, 4 to 14, 5 to 15, 6 to 16 and 7 to 17. That copy
							// replaces whatever the target slot held. The stack is then returned
							// to the player on failure or discarded on success.
							ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor __menu) ? __menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_tmpItemstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_tmpItemstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _playerHasItem10 && _playerHasItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) ? _menu10.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _playerHasItem11 && _playerHasItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11) ? _menu11.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor __menu) ? __menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_tmpItemstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_tmpItemstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _playerHasItem12 && _playerHasItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) ? _menu12.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _playerHasItem13 && _playerHasItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13) ? _menu13.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor __menu) ? __menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_tmpItemstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_tmpItemstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _playerHasItem14 && _playerHasItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14) ? _menu14.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _playerHasItem15 && _playerHasItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15) ? _menu15.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor __menu) ? __menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_tmpItemstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_tmpItemstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _playerHasItem16 && _playerHasItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16) ? _menu16.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (((entity instanceof Player _playerHasItem17 && _playerHasItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17) ? _menu17.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _tmpItemstack = ((entity instanceof Player _playerHasItem && _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor __menu) ? __menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_tmpItemstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_tmpItemstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five material slots are emptied, whether or not a copy was kept. So
					// unenchanted materials are consumed at this point.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This only fires at exactly 70, the last progress value at which the material
				// block above can still set the objective.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// Same penalty as a failed roll, and likewise the stacks kept in slots 10 to
					// 17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The stack is copied and given away before its slot is emptied, so
							// the item is not lost when the slot is set to EMPTY.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Scoreboard _sc = entity.level().getScoreboard();
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sc.getObjective("中途加材料") != null ? _sc.getObjective("中途加材料") : _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null)).set(0);
					}
					{
						// The reset matches the one at progress 100. LianGu becomes false, so
						// later calls stop at the first check until a new run sets it again.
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
	 * Returns 0 when the objective does not exist, and in that case creates nothing. When the
	 * objective exists, getOrCreatePlayerScore adds an entry for the entity's scoreboard name if
	 * it is missing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective o = _sc.getObjective(score);
		return o != null
				? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), o).get()
				: 0;
	}

	/**
	 * Returns 0 for non-players and for players whose open menu is not a MenuAccessor. Otherwise
	 * it returns the stack count, and an empty slot gives its empty stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
