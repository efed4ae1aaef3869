/*
 * Advances one step of a timed crafting process stored in the entity's PLAYER_VARIABLES attachment
 * and settles it at fixed progress points against the slots of the player's open MenuAccessor
 * menu. While LianGu is set, each call refreshes a short effect and counts lg_ke, and with GuFang
 * at 311 every 30 counts raise LianGuJinDu by one. At 100 the process ends, and if the "中途加材料"
 * scoreboard flag is 1, a chance roll either places a YU_HU_GU_3 in slot 9 or deals damage.
 * Between 50 and 70 the flag is set by handing over exact material stacks in slots 3 to 7; if it
 * is still unset at 70, the process fails and slots 10 to 17 go back to the player. Every write to
 * the attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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

public class Sanzhuanyuhugu2Procedure {
	/**
	 * All progress lives on the entity's attachment and on the scoreboard, so it carries across
	 * calls; a null entity, or LianGu false, makes the call do nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts only 10 ticks at amplifier 0 with no particles and is re-applied on
			// each call while LianGu is set, so it lapses 10 ticks after the calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke rises on every call with LianGu set, even when GuFang is not 311, and in that
			// case nothing else here reads it.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 311) {
				// lg_ke / 20 >= 1.5 means lg_ke has reached 30: after 30 calls from 0 it resets
				// and LianGuJinDu goes up by 1, so reaching 100 progress takes 3000 calls.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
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
				// Completion: the three resets below run whatever the flag holds, so the process
				// stops at 100 even when no materials were added, and only a flag of 1 leads to
				// the roll for the product.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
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
					// getEntityScore returns 0 when the objective does not exist, so a missing
					// objective counts as the flag being unset.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance grows by 0.001 per point of liupai_liandao: at 50
						// points it is 0.75, and from 300 points up every roll succeeds.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001) {
							// If the stack in menu slot 0 carries any level of the
							// veldenia:ben_ming_gu enchantment, that slot is emptied, and
							// getOrThrow throws if that enchantment is not in the registry.
							// Without a MenuAccessor menu the check sees ItemStack.EMPTY with
							// level 0.
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna) {
									_mna.getSlots().get(0).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_HU_GU_3.get()).copy();
								_setstack.setCount(1);
								if (_mna.getSlots().get(9).getItem().isEmpty())
									_mna.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
								_plr.containerMenu.broadcastChanges();
							}
							// Sent only on the server side, as a chat line rather than an
							// action-bar message.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises later
								// success chances by 0.003.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Clears the flag so that the next run needs new materials. The
								// objective is first created as a dummy integer objective if it is
								// absent, then the score is written under the entity's scoreboard
								// name.
								final String _varName = "中途加材料";
								final int _value = 0;
								Entity _ent = entity;
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_varName);
								if (_so == null)
									_so = _sb.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
						} else {
							// Failure deals zhuanshu * 10 as generic damage and sets hunpo to
							// zuida_hunpo minus the same amount. For example, zhuanshu 3 gives 30
							// damage and hunpo = zuida_hunpo - 30, which replaces the current
							// hunpo rather than subtracting from it.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								final String _varName = "中途加材料";
								final int _value = 0;
								Entity _ent = entity;
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_varName);
								if (_so == null)
									_so = _sb.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
						}
					}
				}
				// Runs on every call with GuFang 311, including right after completion, when
				// LianGuJinDu is already back to 0 and nothing below matches.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// The window is inclusive, so materials are accepted at any progress from 50
					// through 70.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
						// Every slot must hold the exact item in the exact count, 50, 40, 10, 10
						// and 10 for slots 3 to 7. For example, 51 in slot 3 or 9 in slot 5 makes
						// the whole test false, and nothing is consumed.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
										&& getAmountInGUISlot(entity, 4) == 40)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGHUROU
										.get()
										&& getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGHUPI
										.get()
										&& getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUHUWANGYAN
										.get()
										&& getAmountInGUISlot(entity, 7) == 10))) {
							{
								// Sets the flag before the slots are emptied; both the check at 70
								// and the completion roll read this flag.
								final String _varName = "中途加材料";
								final int _value = 1;
								Entity _ent = entity;
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_varName);
								if (_so == null)
									_so = _sb.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
							// Consumes all five materials at once; broadcastChanges pushes the
							// emptied slots to the client.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna) {
								_mna.getSlots().get(3).set(ItemStack.EMPTY);
								_mna.getSlots().get(4).set(ItemStack.EMPTY);
								_mna.getSlots().get(5).set(ItemStack.EMPTY);
								_mna.getSlots().get(6).set(ItemStack.EMPTY);
								_mna.getSlots().get(7).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						}
					}
					// Deadline check. The flag is read again because the block above may have set
					// it on this same call, which spares the player when materials are handed over
					// exactly at 70.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
						if (!(getEntityScore("中途加材料", entity) == 1)) {
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// Returns slots 10 through 17, eight slots in all, to the player. Each
							// stack is copied and given before its slot is emptied.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mx) {
								for (int _sl = 10; _sl <= 17; _sl++) {
									ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
								}
								_player.containerMenu.broadcastChanges();
							}
							{
								final String _varName = "中途加材料";
								final int _value = 0;
								Entity _ent = entity;
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_varName);
								if (_so == null)
									_so = _sb.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_value);
							}
							{
								// These resets end the process the same way completion does, so
								// later calls skip the GuFang 311 branch until GuFang is set
								// again.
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
		}
	}

	/**
	 * Reads the score held under the entity's scoreboard name and returns 0 without creating
	 * anything when the objective is missing. When the objective exists, getOrCreatePlayerScore
	 * adds an entry for an unknown holder.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the item count in slot sltid of the open MenuAccessor menu, or 0 when the entity is
	 * not a player with such a menu, because ItemStack.EMPTY has a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack stack = ItemStack.EMPTY;
		if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mna)
			stack = _mna.getSlots().get(sltid).getItem();
		if (stack != null) {
			return stack.getCount();
		}
		return 0;
	}
}
