/*
 * Runs one step of a timed crafting process for a player whose LianGu flag is set, using the
 * PLAYER_VARIABLES attachment, one scoreboard score and the slots of the player's open
 * MenuAccessor menu. Each call raises lg_ke, and while GuFang is 44 every 30 increments become one
 * point of LianGuJinDu progress. Between 50 and 70 progress, exact material stacks in slots 3 to 6
 * set the score to 1 and move enchanted inputs into held slots 10 to 17. Reaching 70 without them
 * fails the attempt. At 100 the variables are cleared, and with the score at 1 a random roll
 * either places a YU_GU_GU item in slot 9 or returns the held items and hurts the player.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members: execute drives the whole process, and the two private helpers read a
 * scoreboard score and a menu slot count for it.
 */
public class YuGuGuWanChengProcedure {
	/**
	 * A non-player entity, or a player without a MenuAccessor menu, still advances the counters.
	 * Every slot step is skipped for them, and getAmountInGUISlot reports 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below depends on LianGu. Both ways an attempt ends (reaching 100, or failing
		// at 70) set it to false, so later calls do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Added server-side only, with a 10-tick duration, amplifier 0, and the ambient and
			// visible flags off. It is re-added on each call, so it lapses 10 ticks after the last
			// call.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises by 1 on every call while LianGu is set, even when GuFang is not 44.
				// Only the GuFang 44 branch below ever resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0f;
				_vars.markSyncDirty();
			}
			// Exact float comparison: only GuFang 44 makes progress here. Any other value leaves
			// LianGuJinDu untouched while lg_ke keeps growing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 44.0f) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. For example, lg_ke at 29 becomes 30 above,
				// passes here, resets to 0 and adds one point to LianGuJinDu, so 100 points take
				// 3000 increments.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0f;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0f;
						_vars.markSyncDirty();
					}
				}
				// Checked right after the increment, so completion happens in the same call that
				// moves progress from 99 to 100. Progress, GuFang and LianGu are cleared before
				// the outcome is decided. With a score other than 1, the attempt ends here with
				// nothing produced or returned.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0f) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0f;
						_vars.GuFang = 0.0f;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 is set only by the material check in the 50 to 70 window
					// further down, so it records that those materials were accepted during this
					// attempt.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() lies in [0, 1), so the success chance equals the
						// threshold, capped at certainty. For example, liupai_liandao 10 and
						// LianGuChengGongLv 5 give 0.8 + 0.02 + 0.05 = 0.87. Once the two bonuses
						// add up to 0.2 or more, every roll succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied on success only if its item carries the
							// veldenia:ben_ming_gu enchantment at any level. getOrThrow throws if
							// that enchantment is missing from the world's enchantment registry.
							if ((((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m873 ? (_m873.getSlots().get(0)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry874) {
									{
										Slot _slot = _mSlotEntry874.getSlots().get(0);
										_slot.set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player875 && _player875.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry876) {
								{
									Slot _slot = _mSlotEntry876.getSlots().get(9);
									ItemStack _targetStack = new ItemStack(VeldeniaModItems.YU_GU_GU.get()).copy();
									_targetStack.setCount(1);
									if (_slot.getItem().isEmpty())
										_slot.set(_targetStack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player875, _targetStack);
									_player875.containerMenu.broadcastChanges();
								}
							}
							// With false, displayClientMessage sends the text to chat rather than
							// the action bar, and only from the server side.
							if (entity instanceof Player _player877 && !_player877.level().isClientSide())
								_player877.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the
								// threshold of later rolls by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0f;
								_vars.markSyncDirty();
							}
							{
								// Writes 0 to the player's score in this objective, keyed by
								// scoreboard name. If the objective does not exist yet, it is
								// first created as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							// On success the held slots 10 to 17 are emptied without being
							// returned, so their contents are used up by the product.
							if (entity instanceof Player _player878 && _player878.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry879) {
								{
									Slot _slot = _mSlotEntry879.getSlots().get(10);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry879.getSlots().get(11);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry879.getSlots().get(12);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry879.getSlots().get(13);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry879.getSlots().get(14);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry879.getSlots().get(15);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry879.getSlots().get(16);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry879.getSlots().get(17);
									_slot.set(ItemStack.EMPTY);
									_player878.containerMenu.broadcastChanges();
								}
							}
						} else {
							// On failure, each held slot 10 to 17 is copied, given the count read
							// back through getAmountInGUISlot, and handed to the player.
							// giveItemToPlayer puts it in the inventory and drops whatever does
							// not fit.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry880 ? _mSlotEntry880.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry881 ? _mSlotEntry881.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry882 ? _mSlotEntry882.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry883 ? _mSlotEntry883.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry884 ? _mSlotEntry884.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry885 ? _mSlotEntry885.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry886 ? _mSlotEntry886.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry887 ? _mSlotEntry887.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The held slots are cleared only after all eight copies were handed
							// over, so the returned stacks reflect the contents before the
							// failure.
							if (entity instanceof Player _player888 && _player888.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry889) {
								{
									Slot _slot = _mSlotEntry889.getSlots().get(10);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry889.getSlots().get(11);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry889.getSlots().get(12);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry889.getSlots().get(13);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry889.getSlots().get(14);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry889.getSlots().get(15);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry889.getSlots().get(16);
									_slot.set(ItemStack.EMPTY);
									_slot = _mSlotEntry889.getSlots().get(17);
									_slot.set(ItemStack.EMPTY);
									_player888.containerMenu.broadcastChanges();
								}
							}
							// The penalty is zhuanshu * 10 generic damage; for example, zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. zuida_hunpo 100 and zhuanshu 3 leave hunpo at 70,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player892 && !_player892.level().isClientSide())
								_player892.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resetting the score here keeps a later attempt from starting
								// with the accepted-materials state already at 1.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
						}
					}
				}
				// Runs after the completion block in the same call. That block resets LianGuJinDu
				// to 0, so the 50 to 70 window below cannot match in the call that finishes an
				// attempt.
				if (getEntityScore("中途加材料", entity) != 1) {
					// Accepts the materials only with exact counts: 50 GUCAIYUANSHI in slot 3, 10
					// emeralds in slot 4, 10 BAISHOUWANGHUGU in slot 5, and slot 6 empty (an empty
					// stack reads as air with count 0). 51 in slot 3, for example, is rejected.
					// Without a MenuAccessor menu every slot reads as empty, so the check fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry893 ? _mSlotEntry893.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50)
							&& ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry894 ? _mSlotEntry894.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.EMERALD && getAmountInGUISlot(entity, 4) == 10)
							&& ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry895 ? _mSlotEntry895.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUGU.get() && getAmountInGUISlot(entity, 5) == 10)
							&& ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry896 ? _mSlotEntry896.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)) {
						{
							// The score goes to 1 before anything is moved. This suppresses the
							// failure at 70 further down and keeps this check from passing again
							// in later calls.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sco.set(1);
						}
						// Slots 2 through 7 each map to held slot index + 10 (2 to 12, 3 to 13, up
						// to 7 to 17). A stack is copied only if it carries ben_ming_gu or
						// lian_gu_shi_bao_liu, and it overwrites whatever the held slot contained.
						if (((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry897 ? _mSlotEntry897.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry898 ? _mSlotEntry898.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry899) {
								{
									Slot _slot = _mSlotEntry899.getSlots().get(12);
									ItemStack _targetStack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry900 ? _mSlotEntry900.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.copy();
									// The copy keeps the source's full count, read through
									// getAmountInGUISlot from the same slot.
									_targetStack.setCount(getAmountInGUISlot(entity, 2));
									_slot.set(_targetStack);
									// Slot 2 is emptied only when its stack was moved. An
									// unenchanted item in slot 2 stays put, unlike slots 3 to 7,
									// which are cleared below either way.
									_mSlotEntry899.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if (((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry901 ? _mSlotEntry901.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry902 ? _mSlotEntry902.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry903) {
								{
									Slot _slot = _mSlotEntry903.getSlots().get(13);
									ItemStack _targetStack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry904 ? _mSlotEntry904.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.copy();
									_targetStack.setCount(getAmountInGUISlot(entity, 3));
									_slot.set(_targetStack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if (((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry905 ? _mSlotEntry905.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry906 ? _mSlotEntry906.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry907) {
								{
									Slot _slot = _mSlotEntry907.getSlots().get(14);
									ItemStack _targetStack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry908 ? _mSlotEntry908.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.copy();
									_targetStack.setCount(getAmountInGUISlot(entity, 4));
									_slot.set(_targetStack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if (((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry909 ? _mSlotEntry909.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry910 ? _mSlotEntry910.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry911) {
								{
									Slot _slot = _mSlotEntry911.getSlots().get(15);
									ItemStack _targetStack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry912 ? _mSlotEntry912.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.copy();
									_targetStack.setCount(getAmountInGUISlot(entity, 5));
									_slot.set(_targetStack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if (((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry913 ? _mSlotEntry913.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry914 ? _mSlotEntry914.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry915) {
								{
									Slot _slot = _mSlotEntry915.getSlots().get(16);
									ItemStack _targetStack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry916 ? _mSlotEntry916.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.copy();
									_targetStack.setCount(getAmountInGUISlot(entity, 6));
									_slot.set(_targetStack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if (((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry917 ? _mSlotEntry917.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry918 ? _mSlotEntry918.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry919) {
								{
									Slot _slot = _mSlotEntry919.getSlots().get(17);
									ItemStack _targetStack = (entity instanceof Player _plrCldSltChk && _plrCldSltChk.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry920 ? _mSlotEntry920.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.copy();
									_targetStack.setCount(getAmountInGUISlot(entity, 7));
									_slot.set(_targetStack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slots 3 to 7 are cleared whether or not they were copied. The supplied
						// materials are therefore consumed, and the exact-count check cannot pass
						// again until they are refilled.
						if (entity instanceof Player _player921 && _player921.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotEntry922) {
							{
								Slot _slot = _mSlotEntry922.getSlots().get(3);
								_slot.set(ItemStack.EMPTY);
								_slot = _mSlotEntry922.getSlots().get(4);
								_slot.set(ItemStack.EMPTY);
								_slot = _mSlotEntry922.getSlots().get(5);
								_slot.set(ItemStack.EMPTY);
								_slot = _mSlotEntry922.getSlots().get(6);
								_slot.set(ItemStack.EMPTY);
								_slot = _mSlotEntry922.getSlots().get(7);
								_slot.set(ItemStack.EMPTY);
								_player921.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Progress 70 without accepted materials is the deadline. The acceptance check
				// above runs first in the same call, so materials placed in time at 70 set the
				// score to 1 and skip this failure. The failure fires on the first call at 70 and
				// resets progress to 0, so it happens at most once per attempt.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0f && getEntityScore("中途加材料", entity) != 1) {
					// Same damage and hunpo rule as a failed roll at 100: zhuanshu 2 deals 20
					// damage and leaves hunpo at zuida_hunpo minus 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Gives the player a full copy of each held slot 10 to 17, clearing that slot
					// right after, one slot at a time.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Puts the score back to 0 so the next attempt has to supply materials
						// again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(0);
					}
					{
						// Clears LianGu together with progress and GuFang, so execute does nothing
						// further until LianGu is set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0f;
						_vars.GuFang = 0.0f;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the entity's score by
	 * scoreboard name, creating a zero entry if there is none yet, so an unset score also reads as
	 * 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		return scoreboardObjective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get() : 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. A
	 * non-player, any other menu, or an empty slot gives 0, since an empty stack has count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _acc) {
			ItemStack stack = _acc.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players and for players whose open menu is not a MenuAccessor.
		return 0;
	}
}
