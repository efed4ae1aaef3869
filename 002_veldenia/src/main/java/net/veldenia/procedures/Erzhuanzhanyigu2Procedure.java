/*
 * Runs one step of a timed refinement for an entity whose PLAYER_VARIABLES attachment has LianGu
 * set, and handles only the GuFang value 277. Each call raises lg_ke by one, and every 30 calls
 * this becomes one point of LianGuJinDu. Between progress 50 and 70 the code checks the open
 * MenuAccessor menu for the exact extra materials, and marks a match by setting the "中途加材料"
 * scoreboard objective to 1. If progress reaches 70 without that mark, the run fails. If it
 * reaches 100 with the mark, a success roll decides between placing the product and a failure
 * penalty. The two private helpers read that score and the slot counts, and every attachment write
 * is followed by markSyncDirty.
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
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields, so the run's state is kept in the entity's attachment, its scoreboard score and
 * the slots of its open menu.
 */
public class Erzhuanzhanyigu2Procedure {
	/**
	 * Each call advances the run by one step, so the timing depends on how often callers invoke
	 * it. The world is used for the enchantment registry lookups and the generic damage type.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Without an entity there is no attachment, scoreboard name or menu to work on.
		if (entity == null)
			return;
		// When LianGu is false nothing happens at all, and lg_ke does not grow either.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks and is added again on every call, so it stays on while the
			// run is active and ends soon after LianGu is cleared. It is applied only on the
			// server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG,10,0,false,false));
			{
				// lg_ke counts calls. It increases before the GuFang check, so it also grows while
				// GuFang is some value other than 277.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only this GuFang value has a progress, material and outcome path in this method.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 277) {
				// progress advances by one every 1.5 seconds (30 ticks)
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// When lg_ke reaches 30, 30 / 20 = 1.5 passes the test, so lg_ke returns
						// to 0 and progress gains one point. Going from 0 to 100 takes about 3000
						// calls.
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
				// The test is an exact match, and it works because progress only ever rises in
				// steps of one. State is reset first, so whatever the outcome, the next call sees
				// LianGu as false and the run stops.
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
					// The outcome is decided only when the mid-run materials were accepted. With
					// any other score the run ends quietly: no product, no damage and no message.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance rises with both fields. For example, liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05 = 0.95. Once the sum reaches
						// 1, Math.random() is always below it and the roll always succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, a stack in slot 0 that carries the ben_ming_gu
							// enchantment is used up. The registry lookup throws if that
							// enchantment key is not registered.
							if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Exactly one product item is made, whatever the stack sizes of the
							// inputs.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANZHANYIGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side, so it appears once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of the next roll by 0.004.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Resets the flag so the next run has to supply its materials
								// again. The objective is created as a dummy integer objective if
								// it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _sn = "中途加材料";
								Objective _so = _sc.getObjective(_sn);
								if (_so == null)
									_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept stacks in slots 10-17 are cleared, not returned,
							// so they are used up by the refinement.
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
							// on failure the kept items in slots 10-17 are returned to the player
							{
								// The count is read back from the same slot, so the copy matches
								// the slot's stack. The seven blocks below repeat this same
								// pattern for slots 11 to 17.
								double _amount = getAmountInGUISlot(entity, 10);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19 ? _menu19.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								double _amount = getAmountInGUISlot(entity, 11);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22 ? _menu22.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								double _amount = getAmountInGUISlot(entity, 12);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25 ? _menu25.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								double _amount = getAmountInGUISlot(entity, 13);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								double _amount = getAmountInGUISlot(entity, 14);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								double _amount = getAmountInGUISlot(entity, 15);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34 ? _menu34.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								double _amount = getAmountInGUISlot(entity, 16);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37 ? _menu37.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								double _amount = getAmountInGUISlot(entity, 17);
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) _amount);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// Clearing happens after the copies are handed out, so each kept stack
							// ends up with the player exactly once instead of twice.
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
							// Damage is zhuanshu * 10. For example, zhuanshu 2 deals 20 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set to a value, not reduced. With zuida_hunpo 100 and
								// zhuanshu 2 it becomes 80, no matter what hunpo held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// This failure message is shown only on the server side, as with the
							// success message.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clears the flag on failure as well, so a failed run does not
								// carry the mark into the next one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _sn = "中途加材料";
								Objective _so = _sc.getObjective(_sn);
								if (_so == null)
									_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This runs after the completion block in the same call. If the run has just
				// finished, progress is already 0 here, so neither branch below fires. Once the
				// score is 1, the whole block is skipped, so the materials are checked and taken
				// only once.
				if (getEntityScore("中途加材料", entity) != 1) {
					// materials added between progress 50 and 70 mark the refinement and are consumed
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// The mid-refinement materials must match exactly: 10 glowstone dust in
						// slot 3, 10 books in slot 4, 10 ink sacs in slot 5, and slots 6 and 7 must
						// be empty. Any other count, such as 11 glowstone dust, does not match.
						if (((((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53 ? _menu53.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Items.GLOWSTONE_DUST
								&& getAmountInGUISlot(entity, 3) == 10))
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Items.BOOK
										&& getAmountInGUISlot(entity, 4) == 10))
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Items.INK_SAC
										&& getAmountInGUISlot(entity, 5) == 10))
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62 ? _menu62.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62 ? _menu62.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)) {
							{
								// The flag is set before the slots are copied and cleared, so
								// later calls skip this block even though the slots are now empty.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _sn = "中途加材料";
								Objective _so = _sc.getObjective(_sn);
								if (_so == null)
									_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// stacks carrying either enchantment are kept in slots 12-17
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(2).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Each input slot n from 2 to 7 is copied to slot n + 10. Slot 2
								// is the only input that is emptied right here.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(_setstack);
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(3).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 3 goes to slot 13. The original is removed in the clearing
								// step below.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu82 ? _menu82.getSlots().get(4).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 4 goes to slot 14, with the same enchantment test.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85 ? _menu85.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87 ? _menu87.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu89 ? _menu89.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 5 goes to slot 15, with the same enchantment test.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu94 ? _menu94.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu96 ? _menu96.getSlots().get(6).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 6 goes to slot 16. The match above requires slot 6 to be
								// empty, so this copy holds whatever slot 6 has at that moment.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99 ? _menu99.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101 ? _menu101.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu103 ? _menu103.getSlots().get(7).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 7 goes to slot 17, under the same empty-slot condition as
								// slot 6.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106 ? _menu106.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// This clearing happens whether or not any stack was kept, so the
							// matched glowstone dust, books and ink sacs are always used up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Slot 2 is emptied above only when its copy was placed in slot
								// 12. Slot 7 is cleared after any
								// enchanted copy of it went to slot 17.
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// reaching 70 without the extra materials fails the refinement
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
						// The penalty is the same as a failed roll at completion: zhuanshu * 10
						// damage, with hunpo set from zuida_hunpo.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Returns each slot from 10 to 17 as a full copy and then empties it. The
						// order matters: the copy is taken before the slot is cleared.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Resets the flag, although on this path it was not 1 to begin with.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _sn = "中途加材料";
							Objective _so = _sc.getObjective(_sn);
							if (_so == null)
								_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Resetting progress, GuFang and LianGu ends the run, so on the next
							// call the LianGu check stops everything.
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

	/**
	 * Returns 0 when the objective does not exist. Otherwise it returns the score of the entity's
	 * scoreboard name, and getOrCreatePlayerScore may add an entry for that name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns 0 when the entity is not a player or its open menu is not a MenuAccessor. sltid must
	 * be a valid index in that menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot still returns a stack, whose count of 0 is what the empty-slot checks
			// above compare against.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
