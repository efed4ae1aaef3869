/*
 * Runs one step of a progress-driven crafting process for a player and does work only while the
 * player's LianGu flag is set. Each call applies the LIAN_GU_ZHONG effect and counts the call in
 * lg_ke. When GuFang is 38, enough counted calls raise LianGuJinDu by one. Between progress 50 and
 * 70, materials in menu slots 3 and 4 set the per-player "中途加材料" scoreboard value to 1 and copy
 * enchanted stacks from slots 2-7 into slots 12-17; if that value is not 1 at progress 70, the run
 * fails. At 100 a random roll either puts SHUI_KE_GU in slot 9 or returns slots 10-17 and applies
 * damage. State lives in the attached PLAYER_VARIABLES and the scoreboard, and slot work needs the
 * open container to be a VeldeniaModMenus.MenuAccessor.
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

public class ShuiKeGuWanChengProcedure {
	/**
	 * Each call moves LianGuJinDu by at most one step, so the caller must invoke this repeatedly
	 * to drive a run. Variable updates are not limited to one side, but effects and chat messages
	 * are applied only on the server.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both endings set LianGu back to false, after which calls do nothing until something sets
		// it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Duration 10 ticks, amplifier 0, not ambient, not visible. Every call reapplies it,
			// so the effect lasts only while calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, whatever GuFang holds.
				// markSyncDirty flags the changed attachment for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Progress, the material window and both endings apply only when GuFang is 38. For any
			// other value, lg_ke grows and nothing else happens here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 38) {
				// Example: if lg_ke is a floating-point field, 30 calls give 30 / 20 = 1.5 and add
				// a step. If it is an integer type, the division truncates, so 40 calls are needed
				// (40 / 20 = 2). Resetting lg_ke to 0 restarts the count for the next step.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress rises by exactly one per step, so the exact check cannot be skipped
				// over. Because LianGuJinDu is reset to 0 inside, the window and ==70 checks later
				// in this same call both see 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// GuFang and LianGu are cleared before the roll, so the run ends whatever
						// the outcome.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when the 中途加材料 score is 1. With any other score the
					// run ends here with no product, message or damage.
					if ((getEntityScore("中途加材料", entity) == 1 ? 1 : 0) == 1) {
						// Chance = 0.8 + liupai_liandao × 0.002 + LianGuChengGongLv × 0.01.
						// Example: 50 and 5 give 0.8 + 0.1 + 0.05 = 0.95. A total of 1 or more
						// always succeeds, because Math.random() is below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// If the stack in slot 0 has veldenia:ben_ming_gu at any level, slot 0
							// is emptied; a stack without it stays. getOrThrow throws if that
							// enchantment is not registered.
							if ((((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck18 ? _mCldSlotCheck18.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// broadcastChanges pushes the new slot contents to the client;
								// each slot block below ends the same way.
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is built fresh, so its count is 1 regardless of the
								// inputs.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// false sends it to chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2, which raises the chance formula above by
								// 0.004 for later runs.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Clearing the score means the next run needs the slot 3 and 4
								// materials again. A missing objective is created as a dummy
								// integer objective whose display name is the same string.
								final String _objName = "中途加材料";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null)
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _obj).set(0);
							}
							// On success, the stacks kept in slots 10-17 are discarded, not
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
							// Failed refinement: return the added materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied and handed to the player one by
								// one. The copies must be made first because the block after these
								// eight empties the slots.
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck35 && _plrSlotCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck35
										? _mSlotCheck35.getSlots().get(10).getItem()
										: ItemStack.EMPTY)).copy());
								// The count is read back from the same slot, so the copy carries
								// the slot's full count; an empty slot gives 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck37 && _plrSlotCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck37
										? _mSlotCheck37.getSlots().get(11).getItem()
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck39 && _plrSlotCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck39
										? _mSlotCheck39.getSlots().get(12).getItem()
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck41 && _plrSlotCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck41
										? _mSlotCheck41.getSlots().get(13).getItem()
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck43 && _plrSlotCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck43
										? _mSlotCheck43.getSlots().get(14).getItem()
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck45 && _plrSlotCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck45
										? _mSlotCheck45.getSlots().get(15).getItem()
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck47 && _plrSlotCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck47
										? _mSlotCheck47.getSlots().get(16).getItem()
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotCheck49 && _plrSlotCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck49
										? _mSlotCheck49.getSlots().get(17).getItem()
										: ItemStack.EMPTY)).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies have been given,
							// so no copy reads an already emptied slot.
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
							// Damage is zhuanshu × 10 of the generic type. Example: zhuanshu 3
							// deals 30, and zhuanshu 0 deals nothing.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is overwritten, not reduced: it becomes zuida_hunpo −
								// zhuanshu × 10 whatever it held. Example: 100 − 30 = 70.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both outcomes leave the score at 0, matching the success branch.
								final String _objName = "中途加材料";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _obj = _sc.getObjective(_objName);
								if (_obj == null)
									_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _obj).set(0);
							}
						}
					}
				}
				// Mid-refinement material addition: 30 gu material stones in slot 3 and one water bucket in slot 4
				if (!((getEntityScore("中途加材料", entity) == 1 ? 1 : 0) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (entity instanceof Player _plrSlotCheck62 && _plrSlotCheck62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck62
								? _mSlotCheck62.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 30
						&& (entity instanceof Player _plrSlotCheck64 && _plrSlotCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck64
								? _mSlotCheck64.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Items.WATER_BUCKET
						&& getAmountInGUISlot(entity, 4) == 1) {
					{
						// Exactly 30 stones and exactly 1 bucket are required; 31 stones do not
						// count. Setting the score to 1 closes this window for the rest of the
						// run, since the condition requires a value other than 1, and it lets the
						// ==70 check below pass.
						final String _objName = "中途加材料";
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _obj = _sc.getObjective(_objName);
						if (_obj == null)
							_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _obj).set(1);
					}
					// For each of slots 2-7, a stack with veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu is copied into the slot ten higher (2→12
					// through 7→17). From there a later failure returns it and a success clears
					// it. Stacks without either enchantment are not copied.
					if ((((((entity instanceof Player _plrCldCheck69 && _plrCldCheck69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck69
							? _mCldSlotCheck69.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
							|| (((((entity instanceof Player _plrCldCheck71 && _plrCldCheck71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck71
									? _mCldSlotCheck71.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
															: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy takes its count from the same slot, so the whole stack moves.
						ItemStack _setstack = (((entity instanceof Player _plrSlotCheck73 && _plrSlotCheck73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck73
								? _mSlotCheck73.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						// Slot 12 is overwritten without checking what it held.
						_menu.getSlots().get(12).set(_setstack);
						// The source is emptied so the stack exists only once. For slots 3 and 4,
						// the clearing block further down does this instead.
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldCheck75 && _plrCldCheck75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck75
							? _mCldSlotCheck75.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
							|| (((((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck77
									? _mCldSlotCheck77.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
															: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 3 holds the 30 stones checked above. They are copied to slot 13
						// only if they carry one of the two enchantments.
						ItemStack _setstack = (((entity instanceof Player _plrSlotCheck79 && _plrSlotCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck79
								? _mSlotCheck79.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck81
							? _mCldSlotCheck81.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
							|| (((((entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck83
									? _mCldSlotCheck83.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
															: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrSlotCheck85 && _plrSlotCheck85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck85
								? _mSlotCheck85.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// As with slot 3, slot 4 is not emptied here; the block below empties it.
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldCheck87 && _plrCldCheck87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck87
							? _mCldSlotCheck87.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
							|| (((((entity instanceof Player _plrCldCheck89 && _plrCldCheck89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck89
									? _mCldSlotCheck89.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
															: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slots 5, 6 and 7 are emptied right after their copy, the same as slot 2.
						ItemStack _setstack = (((entity instanceof Player _plrSlotCheck91 && _plrSlotCheck91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck91
								? _mSlotCheck91.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldCheck93 && _plrCldCheck93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck93
							? _mCldSlotCheck93.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
							|| (((((entity instanceof Player _plrCldCheck95 && _plrCldCheck95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck95
									? _mCldSlotCheck95.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
															: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrSlotCheck97 && _plrSlotCheck97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck97
								? _mSlotCheck97.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrCldCheck99 && _plrCldCheck99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck99
							? _mCldSlotCheck99.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
							|| (((((entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlotCheck101
									? _mCldSlotCheck101.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
															: 0) == 1))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (((entity instanceof Player _plrSlotCheck103 && _plrSlotCheck103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotCheck103
								? _mSlotCheck103.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).copy());
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 3 and 4 are emptied whether or not they were copied, which uses up the
					// stones and the bucket.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This runs after the window block in the same call, so materials supplied while
				// progress is exactly 70 still count. It can fire only once per run, because
				// progress either resets to 0 or moves past 70.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// Without the mid-refinement materials the refinement fails here, with the
					// same damage and hunpo penalty as a failed roll. The stacks kept in slots
					// 10-17 go back to the player.
					if (!(getEntityScore("中途加材料", entity) == 1)) {
						// Example: zhuanshu 2 deals 20 damage and sets hunpo to zuida_hunpo − 20.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								// The copy is taken before set(EMPTY), so it keeps the original
								// item and count after the slot is cleared.
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score is already not 1 on this path. Writing 0 also creates the
							// objective if it was missing.
							final String _objName = "中途加材料";
							Entity _entity = entity;
							Scoreboard _sc = _entity.level().getScoreboard();
							Objective _obj = _sc.getObjective(_objName);
							if (_obj == null)
								_obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _obj).set(0);
						}
						{
							// These are the same resets as the 100 path, so later calls do nothing
							// until LianGu is set again.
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
	}

	/**
	 * Looks up the score by the entity's scoreboard name. It returns 0 when the objective does not
	 * exist; otherwise getOrCreatePlayerScore adds an entry for a holder that has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns the stack count in the given slot of the open menu. The result is 0 when the entity
	 * is not a player, the menu is not a MenuAccessor, or the slot holds an empty stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
