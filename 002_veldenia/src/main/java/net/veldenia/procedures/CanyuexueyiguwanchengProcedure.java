/*
 * Runs one step of a timed crafting session for one recipe, tracked through fields in the entity's
 * attached PLAYER_VARIABLES data and in slots of an open menu that implements
 * VeldeniaModMenus.MenuAccessor. While LianGu is set, each call bumps a tick counter and, for
 * recipe 262, turns every 30 calls into one progress point. Two scoreboard objectives act as flags
 * recording whether extra materials were placed in slots 0-7 during the progress windows 20-40 and
 * 50-70. Items carrying one of two enchantments are parked in slots 10-17 at the first of those
 * steps. At progress 100 a random roll either puts the product in slot 9 or hands slots 10-17 back
 * and deals damage; missing a window ends the session early with the same penalty.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder for the step logic; every piece of state lives in the entity's attachment, the
 * scoreboard or the open menu.
 */
public class CanyuexueyiguwanchengProcedure {
	/**
	 * Does nothing unless LianGu is set, so calling it while no session is running only costs the
	 * lookups. The scoreboard and the menu are reached through the entity, and world is used only
	 * for the damage type and enchantment lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null check must come before any getData call on the entity.
		if (entity == null)
			return;
		// Each getData call below reads the same attachment, so a write made through _vars earlier
		// in this method is visible to every later read.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Runs only on the server; the 10-tick effect is reapplied on each call, so it stays
			// active only while calls keep arriving.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is bumped on every call while LianGu is set, whatever the recipe, and
				// markSyncDirty flags the attachment for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe number 262 advances progress here; with any other GuFang value the
			// counter grows but progress stays put.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 262) {
				// The division runs in double arithmetic, so the test passes once lg_ke reaches
				// 30: for example 29/20 = 1.45 fails, while 30/20 = 1.5 resets lg_ke to 0 and adds
				// one point to LianGuJinDu.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because progress moves up one whole step at a time from
				// 0.0, so it reaches 100 exactly before it could pass it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The session is closed before the flags are read, so reaching 100 always
						// ends it, even when neither result branch below runs. Progress is back at
						// 0 afterwards, which keeps the window and failure checks later in this
						// call from firing.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The result roll happens only if both named scores read 1, meaning both
					// mid-session material steps were done.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance grows linearly with two stats: with liupai_liandao =
						// 200 and LianGuChengGongLv = 10 it is 0.4 + 0.1 + 0.1 = 0.6.
						// Math.random() is below 1, so a total of 1 or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								// One unit of the product is built fresh each time.
								ItemStack copiedStack = new ItemStack(VeldeniaModItems.CANYUEXUEYI.get()).copy();
								copiedStack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_mA.getSlots().get(9).getItem().isEmpty())
									_mA.getSlots().get(9).set(copiedStack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, copiedStack);
								// broadcastChanges pushes the slot edits out to the client
								// watching the menu.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the server side, so it shows once.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 8, which raises the chance
								// of later attempts by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both flag objectives are reset to 0 for the player and created
								// first if absent, so the next session starts with no material
								// steps recorded.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the parked items in slots 10-17 are emptied without being
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								_mA.getSlots().get(10).set(ItemStack.EMPTY);
								_mA.getSlots().get(11).set(ItemStack.EMPTY);
								_mA.getSlots().get(12).set(ItemStack.EMPTY);
								_mA.getSlots().get(13).set(ItemStack.EMPTY);
								_mA.getSlots().get(14).set(ItemStack.EMPTY);
								_mA.getSlots().get(15).set(ItemStack.EMPTY);
								_mA.getSlots().get(16).set(ItemStack.EMPTY);
								_mA.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure path: each of slots 10-17 is copied with its current count
							// and given to the player, which returns any enchanted items parked
							// there at the first material step.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(10).getItem()).copy();
								// For an empty slot the copy and count stay empty, so handing it
								// to the player adds nothing.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(11).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(12).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(13).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(14).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(15).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(16).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(17).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after every copy has been given, so no
							// parked stack is lost or handed out twice.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								_mA.getSlots().get(10).set(ItemStack.EMPTY);
								_mA.getSlots().get(11).set(ItemStack.EMPTY);
								_mA.getSlots().get(12).set(ItemStack.EMPTY);
								_mA.getSlots().get(13).set(ItemStack.EMPTY);
								_mA.getSlots().get(14).set(ItemStack.EMPTY);
								_mA.getSlots().get(15).set(ItemStack.EMPTY);
								_mA.getSlots().get(16).set(ItemStack.EMPTY);
								_mA.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure costs health scaled by zhuanshu: zhuanshu = 3 gives 30
							// points of generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum value, not lowered from its
								// current value: with zuida_hunpo = 100 and zhuanshu = 3 it
								// becomes 70, even if it was lower before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flags are reset on failure too, so the next session starts
								// clean either way.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First material step, allowed only while its flag is not yet 1, so a finished
				// step is never charged twice.
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// Needs progress from 20 to 40 inclusive and an exact layout: slots 0-2 empty,
					// slots 3-6 holding one each of four set items, slot 7 holding exactly 64 of
					// the XUELIANCAO block item. A non-player entity or another menu reads as
					// empty everywhere and never matches.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 0) == 0
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(1).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 1) == 0
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 2) == 0
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.XUEYIGU.get()
									&& getAmountInGUISlot(entity, 3) == 1
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.XU_LI_GU.get()
									&& getAmountInGUISlot(entity, 4) == 1
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.XUEQIGU.get()
									&& getAmountInGUISlot(entity, 5) == 1
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.TIEXUEGU.get()
									&& getAmountInGUISlot(entity, 6) == 1
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModBlocks.XUELIANCAO.get().asItem()
									&& getAmountInGUISlot(entity, 7) == 64)) {
						{
							// Setting this flag to 1 inside the window is what keeps the
							// progress-40 failure check further down from firing.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// getOrThrow throws when either enchantment key is absent from the
						// registry. An item keeps its place in the result only if it carries at
						// least one of the two enchantments.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(3).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								// The marked stack, count included, is copied to the slot ten
								// places higher (3 to 13, up to 7 to 17), replacing anything
								// already there.
								_mA.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(4).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_mA.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(5).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_mA.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(6).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_mA.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
								ItemStack _setstack = (_mA.getSlots().get(7).getItem()).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_mA.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All eight input slots are emptied after the copies are made; items
						// without either enchantment are consumed for good.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
							_mA.getSlots().get(0).set(ItemStack.EMPTY);
							_mA.getSlots().get(1).set(ItemStack.EMPTY);
							_mA.getSlots().get(2).set(ItemStack.EMPTY);
							_mA.getSlots().get(3).set(ItemStack.EMPTY);
							_mA.getSlots().get(4).set(ItemStack.EMPTY);
							_mA.getSlots().get(5).set(ItemStack.EMPTY);
							_mA.getSlots().get(6).set(ItemStack.EMPTY);
							_mA.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second material step, run once while its flag is not 1.
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// Needs progress from 50 to 70 inclusive, exactly 64 GUCAIXIANXUE in each of
					// slots 0-2, and slots 3-7 empty. Unlike the first step, nothing here is
					// parked in slots 10-17.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 0) == 64
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(1).getItem()
											: ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 1) == 64
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
									&& getAmountInGUISlot(entity, 2) == 64
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 4) == 0
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0
									&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
											? _mA.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 7) == 0)) {
						{
							// The flag is set to 1, which blocks both a second charge and the
							// progress-70 failure check below.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// The materials are consumed by emptying slots 0-7.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
							_mA.getSlots().get(0).set(ItemStack.EMPTY);
							_mA.getSlots().get(1).set(ItemStack.EMPTY);
							_mA.getSlots().get(2).set(ItemStack.EMPTY);
							_mA.getSlots().get(3).set(ItemStack.EMPTY);
							_mA.getSlots().get(4).set(ItemStack.EMPTY);
							_mA.getSlots().get(5).set(ItemStack.EMPTY);
							_mA.getSlots().get(6).set(ItemStack.EMPTY);
							_mA.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Runs after the window check, so if the materials are placed right at progress 40
				// the flag is already 1 and this penalty is skipped. It fires on the call where
				// progress reaches 40 without the first step done.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// Same penalty as the failed roll: damage of zhuanshu × 10 and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each parked stack in slots 10-17 is returned and its slot emptied in the
					// same pass; copying keeps the stack's count.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the objective whose name has no trailing digit, creating it if
						// absent; the two numbered flag objectives are not touched here.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the session early; because progress is now 0, the progress-70 check
						// below cannot also fire in this call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same early-failure path for the second window: it fires at progress 70 when
				// the second flag is still not 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					// Damage and the hunpo reset use the same formula as the other failure paths.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns parked items from slots 10-17 exactly as in the progress-40 failure.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Same reset of the objective without a trailing digit as the progress-40
						// path.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clears the session fields so later calls stop at the LianGu gate.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads a score for the entity, using the game profile name as the score holder for players
	 * and the UUID string for other entities.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// A missing objective reads as 0 and is not created, so before any flag has been set the
		// checks above treat the step as not done.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore((entity instanceof Player _player ? ScoreHolder.forNameOnly(_player.getGameProfile().getName()) : ScoreHolder.forNameOnly(entity.getStringUUID())), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the player's open menu, or 0 when the entity is
	 * not a player or the menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
			ItemStack stack = _mA.getSlots().get(sltid).getItem();
			// An empty stack also yields 0 here, which lets the empty-slot checks above pair an
			// air item with a count of 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
