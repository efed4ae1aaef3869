/*
 * Runs one step of a timed crafting run whose state lives in the entity's PLAYER_VARIABLES
 * attachment. Each call refreshes an effect and counts lg_ke. When GuFang is 628, each call also
 * advances LianGuJinDu and checks the open menu's slots 0-7 for two exact ingredient batches in
 * progress windows 20-40 and 50-70. An accepted batch is recorded as a score of 1 on its own
 * scoreboard objective. Reaching progress 100 with both batches rolls a chance: success puts the
 * product in slot 9, failure refunds slots 10-17 with damage. Missing a window at 40 or 70 ends
 * the run.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code: execute plus two helpers that read a scoreboard score and a menu slot
 * count for the same entity.
 */
public class LuGu4GuFang2Procedure {
	/**
	 * Does nothing unless entity is non-null and its LianGu flag is set. All state is read and
	 * written through entity.getData(PLAYER_VARIABLES), and each write is followed by
	 * markSyncDirty so the change is synced. world is used only for the damage-type holder and the
	 * enchantment registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with ambient and visible both false. It is
			// reapplied on each call while LianGu stays true, so it lapses shortly after the run
			// ends; the client side skips it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls since the last progress step, because it is set back to 0
				// whenever LianGuJinDu rises.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(
						VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 628 drives the rest. For any other value the effect and lg_ke counting
			// still happen, but LianGuJinDu never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 628) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Reaching the threshold resets lg_ke to 0 before advancing, so each later
						// step needs a fresh run of calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// LianGuJinDu rises by at most 1 per call, so the equality tests against
						// 40, 70 and 100 below cannot be stepped over.
						_vars.LianGuJinDu = (entity.getData(
								VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked before the batch and window checks. Once it resets
				// LianGuJinDu to 0 here, the later checks in this same call see 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is cleared before the roll, so the run ends whatever the
						// outcome.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both scores must be exactly 1, and getEntityScore gives 0 for a missing
					// objective. If either batch is missing, nothing more happens: no product, no
					// message, and slots 10-17 keep their contents.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4 plus 0.0005 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv, tested against Math.random in [0, 1). Example:
						// liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6,
						// a 60% chance. Each success adds 8 to liupai_liandao, raising later
						// chances by 0.004.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A single product item is built. The cast requires the player's
								// open menu to be a MenuAccessor, so with another menu open no
								// item is given, although the message and liupai_liandao gain
								// below still apply.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LU_GU_4.get()).copy();
								_setstack.setCount(1);
								// Slot 9 is the output. While slot 9 still holds an earlier item,
								// the product goes to the player's inventory instead.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents to the client
								// at once.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(
										VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							// Both batch scores go back to 0 so the next run must supply both
							// batches again. getObjective returns null until the objective exists,
							// hence the create-if-missing step before each write.
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// forNameOnly keys the score by the entity's scoreboard name, which is
							// the same key getEntityScore reads back.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
							Entity ent_1 = entity;
							Scoreboard _sc_1 = ent_1.level().getScoreboard();
							Objective _so_1 = _sc_1.getObjective("中途加材料2");
							if (_so_1 == null)
								_so_1 = _sc_1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc_1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent_1.getScoreboardName()), _so_1).set(0);
							// Slots 10-17, which hold any preserved inputs, are emptied on
							// success.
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
							// failure: hand back the preserved materials from slots 10-17
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied with its current count and handed
								// to the player; outside a MenuAccessor the copy is of an empty
								// stack. giveItemToPlayer puts it in the inventory and drops what
								// does not fit.
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies are given, so each
							// copy still reads the original stack.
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
							// Failure deals zhuanshu * 10 generic damage and sets hunpo to
							// zuida_hunpo minus the same amount, counted from the maximum rather
							// than the current value. Example: zhuanshu 3 and zuida_hunpo 100 give
							// 30 damage and hunpo 70.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(
										VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// Both batch scores are reset here as on success, so the next run
							// starts with neither batch recorded.
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
							Entity ent_1 = entity;
							Scoreboard _sc_1 = ent_1.level().getScoreboard();
							Objective _so_1 = _sc_1.getObjective("中途加材料2");
							if (_so_1 == null)
								_so_1 = _sc_1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc_1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent_1.getScoreboardName()), _so_1).set(0);
						}
					}
				}
				// first mid-way ingredient batch, accepted between progress 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1) {
					// The range is inclusive, so progress 20 through 40 accepts the batch. The
					// outer score test skips it once the score is 1, so a batch is taken at most
					// once per run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// The batch must match exactly. Slots 0-2 must be empty (AIR with count
						// 0). Slots 3 and 7 must each hold 64 GUCAIYUANSHI, slot 4 one ZHENMU,
						// slot 5 five YUANSHUI and slot 6 ten JINFENG. Counts are compared with
						// ==, so 63 in slot 3 is not accepted and nothing is taken.
						if (((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 3) == 64)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHENMU.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get()
										&& getAmountInGUISlot(entity, 5) == 5)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
										&& getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 7) == 64)) {
							// The score is set to 1 before the inputs are cleared. This marks the
							// batch as added for the completion check and the window check at 40.
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(1);
							// enchanted materials are kept aside in slots 13-17
							if (((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// _menu is still in scope from the condition's pattern, so the
								// nested pattern needs the separate name _menu2; both bind the
								// same open menu.
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								// The copy keeps slot 3's count, which is 64 after the exact match
								// above.
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
									|| ((((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _playerSlotItem && _playerSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Slots 0-7 are emptied last, after the enchanted copies are taken;
							// this consumes the batch, and unenchanted inputs are not kept
							// anywhere.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// second mid-way ingredient batch, accepted between progress 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1) {
					// Inclusive range: progress 50 through 70 accepts the second batch.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Slots 0, 1 and 2 must each hold exactly 64 GUCAIYUANSHI, and slots 3-7
						// must be empty. Enchantments are not checked here, and nothing is copied
						// into slots 10-17.
						if (((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plrSlotItem && (_plrSlotItem).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)) {
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(1);
							// Clearing all eight slots consumes the three stacks; the other five
							// were already empty.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// missed the first batch window
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					// Batch acceptance runs earlier in this same call, so materials already in
					// place when progress first reaches 40 still count. Progress stays at 40 for
					// several calls until lg_ke trips the next step. This branch fires on the
					// first such call without the batch and resets progress, so there is no later
					// chance.
					if (getEntityScore("中途加材料1", entity) != 1) {
						// The same penalty as a failed roll applies: zhuanshu * 10 damage and
						// hunpo set to zuida_hunpo minus that amount.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(
									VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Slots 10 to 17 inclusive, eight in all, are each copied to the player
						// and emptied in one pass.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						Entity ent = entity;
						Scoreboard _sc = ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
							// Clearing LianGu stops later calls from doing anything until LianGu
							// is set true again.
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// missed the second batch window
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// The second window closes at 70, with the same ordering as at 40: acceptance
					// earlier in the call wins over this check.
					if (getEntityScore("中途加材料2", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(
									VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								// Each slot's whole stack is copied as is, count included, before
								// that slot is emptied.
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						Entity ent = entity;
						Scoreboard _sc = ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData( VeldeniaModVariables.PLAYER_VARIABLES);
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
	 * Returns the entity's score on the named objective, or 0 when the objective does not exist
	 * yet. getOrCreatePlayerScore also adds an entry for the entity if it had none, so a read can
	 * add to the scoreboard.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor. The batch checks pair it with an
	 * item test, so an empty slot reads as AIR with count 0.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _player) {
			if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _stk = _menu.getSlots().get(sltid).getItem();
				if (_stk != null)
					return _stk.getCount();
			}
		}
		return 0;
	}
}
