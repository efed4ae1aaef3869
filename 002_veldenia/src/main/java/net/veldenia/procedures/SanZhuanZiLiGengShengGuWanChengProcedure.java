/*
 * Steps a timed refinement whose state lives in the player's PLAYER_VARIABLES data and in one
 * level scoreboard score. While LianGu is set, each call refreshes a short effect and counts up
 * lg_ke. With GuFang at 72, lg_ke rolls over into LianGuJinDu progress. The score works as a flag:
 * it becomes 1 when the required materials sit in menu slots 3-7 while progress is 50 to 70, and
 * goes back to 0 when a run is settled. At 70 without the flag the run fails; at 100 with the flag
 * a random roll either places the product in slot 9 or fails, returning slots 10-17, dealing
 * damage and lowering hunpo.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and keeps no state between calls; everything persistent is read from
 * the entity's attachment or the level scoreboard.
 */
public class SanZhuanZiLiGengShengGuWanChengProcedure {
	/**
	 * Every later check reads the attachment again through getData, so a value written in an
	 * earlier block is seen by the blocks below in the same call. For example, the reset at 100
	 * sets LianGuJinDu to 0 before the 50-70 window and the 70 check run, so neither of them fires
	 * on that call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment, menu or scoreboard access.
		if (entity == null)
			return;
		// LianGu gates the whole step, and both outcome paths set it to false, so a settled run
		// makes later calls do nothing until LianGu is set true again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect lasts 10 ticks with amplifier 0 and hidden particles, and is added only
			// on the server; a caller running this every tick keeps it refreshed while LianGu
			// stays true.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call with LianGu set, even when GuFang is not 72, and is
				// only reset inside the GuFang 72 branch.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 72 drives progress, the material window and both outcomes in this
			// procedure.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 72) {
				// Progress advances by one every 30 ticks
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// Zeroing lg_ke in the same block that raises progress makes each rollover
						// add exactly one to LianGuJinDu.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The comparison is exact, so progress has to land on 100; this procedure raises
				// it one step at a time, so it passes through 100 rather than skipping it.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The run is ended before the outcome is decided, so whichever branch
						// follows, progress, GuFang and LianGu are already cleared.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run whose materials were accepted gets a roll; with the flag not 1,
					// the run ends here with no product, no message and no penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. With liupai_liandao 50 and LianGuChengGongLv 5 that
						// is 0.7 + 0.05 + 0.05 = 0.8, an 80% chance; a sum of 1.0 or more makes
						// every roll succeed.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// Nothing is placed when the player has no MenuAccessor menu open, yet
							// the message, the liupai_liandao gain and the flag reset below still
							// happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack stackToSet = ((new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get())).copy());
								stackToSet.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(stackToSet);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, stackToSet);
								// Sends the changed slot contents to the client so the screen
								// shows the product.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the next
								// roll's chance by 0.003.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resets the flag so the next run must supply its materials again;
								// if the objective is missing it is first created as a dummy
								// integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without handing anything back,
							// including any items moved there from slots 3-7.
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
							// On failure the kept items in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// The stack in slot 10 is copied and given the slot's count before
								// it is handed over; the same pattern repeats for slots 11 to 17.
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight hand-overs; emptying them
							// first would hand back empty copies.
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
							// Generic damage of zhuanshu times 10, so zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value; with zuida_hunpo 100 and zhuanshu 3 it becomes 70
								// whatever hunpo was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// As on success, the flag goes back to 0 so the next run starts
								// with its materials not yet accepted.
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
				// Materials must be added in slots 3-7 while progress is between 50 and 70
				if (!(getEntityScore("中途加材料", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
						&& (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3)

										== 64)
						&& (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem()) == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
								&& getAmountInGUISlot(entity, 4)

										== 1)
						&& (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem()) == VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()
								&& getAmountInGUISlot(entity, 5)

										== 1)
						&& (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem()) == VeldeniaModItems.LONG_WAN_QU_QU_GU.get()
								&& getAmountInGUISlot(entity, 6)

										== 1)
						&& (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7)

										== 64)) {
					{
						// Reached only when the flag is not yet 1, progress is 50 to 70 inclusive,
						// slots 3 and 7 each hold exactly 64 GUCAIYUANSHI, and slots 4, 5 and 6
						// each hold exactly one of their item. Any other count, larger or smaller,
						// leaves the flag unset.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the flag to 1 keeps this block from running again and consuming
						// slots on later calls within the window.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Items carrying either enchantment are moved to slots 13-17 instead of being consumed
					if ((((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						// Slot 3's stack is copied with its full count into slot 13, replacing
						// whatever slot 13 held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack stackToSet = ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.copy());
							stackToSet.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Each of these checks looks up both enchantment keys with getOrThrow, which
					// throws if either key is not registered; a nonzero level of one of the two is
					// enough to keep the stack.
					if ((((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Slot 4 maps to slot 14, as 5 does to 15, 6 to 16 and 7 to 17, and
							// each copy keeps the source slot's count.
							ItemStack stackToSet = ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.copy());
							stackToSet.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack stackToSet = ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.copy());
							stackToSet.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack stackToSet = ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.copy());
							stackToSet.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| (((entity instanceof Player _plrSlotEntityItem && _plrSlotEntityItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotsItem ? _mSlotsItem.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack stackToSet = ((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots ? _mSlots.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.copy());
							stackToSet.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(stackToSet);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3-7 are cleared after the copies above, so materials without either
					// enchantment are consumed.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 without the materials added fails the refinement
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) {
					if (!(getEntityScore("中途加材料", entity) == 1)) {
						// This is the same penalty as a failed roll: zhuanshu times 10 generic
						// damage, then hunpo set to zuida_hunpo minus zhuanshu times 10.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								// Each slot's stack is copied whole and handed back before that
								// slot is emptied in the same iteration, so nothing is lost to the
								// clearing order.
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Clears the flag, creating the objective first if needed.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Ending the run here means that, with progress raised only by this
							// procedure, a run without accepted materials stops at 70 and never
							// reaches the roll at 100.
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
	 * Returns 0 when the objective does not exist; otherwise it reads the entry for the entity's
	 * scoreboard name, creating that entry when it is absent.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the item count in the given slot of the open MenuAccessor menu. The result is 0 when
	 * the entity is not a player, when the open menu is not a MenuAccessor, or when the slot is
	 * empty.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
