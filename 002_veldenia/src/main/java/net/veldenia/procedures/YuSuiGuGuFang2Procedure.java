/*
 * Runs a timed crafting process whose state is kept in the player's attached variables. It
 * advances a progress counter and checks a menu's slots for two deliveries of materials partway
 * through. Each call to execute bumps a sub-counter and turns every 30 calls into one progress
 * point. At fixed progress values it accepts materials from slots 0–7, fails the run at deadlines,
 * or resolves it at 100 with a random roll. Two scoreboard objectives, named by the escaped
 * strings ending in 1 and 2, record per player whether each delivery was accepted. Slots 10–17
 * hold retained materials and slot 9 receives the product.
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
 * Holds only static methods; all state lives in the entity's PLAYER_VARIABLES data and the world
 * scoreboard, none in the class.
 */
public class YuSuiGuGuFang2Procedure {
	/**
	 * Performs one step of the process for the given entity, in a fixed order: the progress
	 * advance, then the resolution at 100, the stage one intake, the stage two intake, and finally
	 * the deadlines at 40 and 70. Because the intakes run before the deadlines, a delivery
	 * accepted in the same call as a deadline still counts. Menu work happens only when the entity
	 * is a Player whose open container is a VeldeniaModMenus.MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens, not even the sub-counter, while LianGu is false. Every ending branch
		// sets it to false, so later calls stop after a run resolves or fails.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 and is added again on each call, so it
			// stays on only while calls keep coming. It is added only on the logical server side.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The sub-counter rises by one per call whatever GuFang holds; it only turns into
				// progress when GuFang is 404.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				// markSyncDirty follows each batch of field writes so the changed variables are
				// flagged for syncing.
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 404) {
				// lg_ke / 20 >= 1.5 means lg_ke has reached 30. The counter is incremented before
				// this check, so progress gains one point on every 30th call. For example, 30
				// calls lift LianGuJinDu from 0 to 1, and 3000 calls take it from 0 to 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Progress grows in whole steps of 1.0 from 0, so the exact comparison with 100 is
				// reached. Resetting LianGuJinDu to 0 here also means that the intake windows and
				// the 40 and 70 checks later in this same call see 0 and do not fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						// Clearing LianGu ends the run, so later calls return at the outer check.
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only if both deliveries were accepted. Otherwise the run
					// ends here with no product and no message, and slots 10–17 and both
					// objectives are left as they are.
					if (getEntityScore(("\u4E2D\u9014\u52A0\u6750\u65991"), entity) == 1 && getEntityScore(("\u4E2D\u9014\u52A0\u6750\u65992"), entity) == 1) {
						// The success chance is a base of 0.2, plus 0.00025 per point of
						// liupai_liandao, plus 0.01 per point of LianGuChengGongLv. For example,
						// liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4.
						// A sum of 1 or more succeeds on every roll, because Math.random() is
						// below 1.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is placed only when the open menu is a MenuAccessor.
							// With another menu open no product is given, but the message and the
							// liupai_liandao reward below still apply.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is a freshly built single YU_SHU_GU stack.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHU_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edits to the client viewing the
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the logical server side; passing false
							// shows it in chat rather than on the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u6210\u529F")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 20, which raises the next
								// success chance by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both delivery objectives go back to 0 so a later run can accept
								// new deliveries. Each objective is created as an integer dummy
								// objective if the scoreboard lacks it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u65991"));
								if (_so == null)
									_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u65991")),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u65992"));
								if (_so == null)
									_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u65992")),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the retained materials in slots 10–17 are used up: the
							// slots are cleared without handing anything back.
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
							// On failure, each of slots 10–17 is copied with its current count and
							// handed to the player, and the slots are cleared afterwards. An empty
							// slot yields an empty copy.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The clearing runs after all eight hand-backs, so each copy reads its
							// slot before the slot is emptied.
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
							// Failure damage is zhuanshu × 1000 from a generic damage source; for
							// example, zhuanshu 2 deals 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. For example, zuida_hunpo 100 and zhuanshu 2 leave
								// hunpo at 80, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
							{
								// Both delivery objectives are reset on failure too, so a later
								// run starts with neither delivery accepted.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u65991"));
								if (_so == null)
									_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u65991")),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u65992"));
								if (_so == null)
									_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u65992")),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Stage one intake. It needs objective 1 not at 1, progress between 20 and 40
				// inclusive, and slots 0–2 empty. Slots 3–7 must hold exactly XINZANG ×36,
				// GUCAIKONGQIAO ×36, SANZHUNHUNPO ×18, SIZHUANHUNPO ×16 and WUZHUANHUNPO ×2; a
				// count of 35 or 37 in any slot rejects the whole set. The check repeats on every
				// call inside the window, so materials placed late in the window are still taken.
				if (!(getEntityScore(("\u4E2D\u9014\u52A0\u6750\u65991"), entity) == 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.XINZANG.get()
								&& getAmountInGUISlot(entity, 3) == 36 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()
								&& getAmountInGUISlot(entity, 4) == 36
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()
								&& getAmountInGUISlot(entity, 5) == 18 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 6) == 16 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANHUNPO.get()
								&& getAmountInGUISlot(entity, 7) == 2)
						? 1
						: 0) == 1) {
					{
						// Objective 1 is created as an integer dummy objective if missing, then
						// this player's entry is set to 1.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u65991"));
						if (_so == null)
							_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u65991")),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the entry to 1 blocks a second intake. It also keeps the
						// progress-40 deadline from failing the run, even on the call where
						// progress is exactly 40.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A slot 3 stack with the ben_ming_gu or lian_gu_shi_bao_liu enchantment at
					// any level is copied with its full count into slot 13, so it can be returned
					// if the run fails. Slots 4–7 map the same way to 14–17, and each copy
					// overwrites what the target slot held. Unenchanted stacks are not kept and
					// are used up when slots 0–7 are cleared.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
								? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						// The count comes from getAmountInGUISlot, which here equals the 36
						// required by the intake check.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
								? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						// The count copied to slot 14 is the 36 checked above.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
								? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						// The count copied to slot 15 is the 18 checked above.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
								? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						// The count copied to slot 16 is the 16 checked above.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
								? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						// The count copied to slot 17 is the 2 checked above.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Emptying slots 0–7 takes the delivered materials. This runs after the
					// enchanted copies, so the copies read the stacks before removal.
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
				// Stage two intake. It needs objective 2 not at 1 and progress between 50 and 70
				// inclusive. Slots 0–7 must hold exactly BAI_YIN_SHE_LI_GU ×3, HUANG_JIN_SHE_LI_GU
				// ×2, ZI_JIN_SHE_LI_GU ×1, YIZHUANRENDAOXIWANGGU ×36, WO_YI_GU ×1, GU_CAI_YU_XU_TU
				// ×64, WO_YI_GU ×1 and BAI_YU_GU ×1, so WO_YI_GU is required in both slot 4 and
				// slot 6.
				if (!(getEntityScore(("\u4E2D\u9014\u52A0\u6750\u65992"), entity) == 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()
								&& getAmountInGUISlot(entity, 0) == 3 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get()
								&& getAmountInGUISlot(entity, 1) == 2
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot ? _mCSlot.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_JIN_SHE_LI_GU.get()
								&& getAmountInGUISlot(entity, 2) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANRENDAOXIWANGGU.get()
								&& getAmountInGUISlot(entity, 3) == 36 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WO_YI_GU.get()
								&& getAmountInGUISlot(entity, 4) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YU_XU_TU.get()
								&& getAmountInGUISlot(entity, 5) == 64 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WO_YI_GU.get()
								&& getAmountInGUISlot(entity, 6) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCSlot
										? _mCSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YU_GU.get()
								&& getAmountInGUISlot(entity, 7) == 1)
						? 1
						: 0) == 1) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u65992"));
						if (_so == null)
							_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u65992")),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Unlike stage one, nothing from this delivery is copied into slots 10–17,
						// so all of it is used up when slots 0–7 are cleared below.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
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
				// Deadline for stage one. It fires when progress is exactly 40 and objective 1 is
				// not 1 after the intake checks of this call. Progress stays at 40 for 30 calls,
				// but the first firing clears LianGu, so it fires at most once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore(("\u4E2D\u9014\u52A0\u6750\u65991"), entity) == 1)) {
					// Deadline damage is zhuanshu × 10, a hundredth of the damage dealt when the
					// final roll fails; for example, zhuanshu 2 deals 20. hunpo is set from
					// zuida_hunpo the same way as on that failure.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// Retained materials in slots 10–17 are handed back one slot at a time. Each
					// stack is copied before its slot is emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// This branch sets the objective named by the escaped string without a
						// trailing digit to 0, creating it if absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u6599"));
						if (_so == null)
							_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u6599")),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing GuFang and LianGu ends the run. The progress-70 check later in
						// this call then sees progress 0, and later calls return at the outer
						// check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for stage two, working like the progress-40 one but keyed on progress
				// exactly 70 and objective 2. It runs after the stage two intake, so a delivery
				// accepted in this same call prevents it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore(("\u4E2D\u9014\u52A0\u6750\u65992"), entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// The hand-back loop works like the one in the progress-40 deadline.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(("\u4E2D\u9014\u52A0\u6750\u6599"));
						if (_so == null)
							_so = _sc.addObjective(("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.DUMMY, Component.literal(("\u4E2D\u9014\u52A0\u6750\u6599")),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Resetting the run here leaves progress at 0, so nothing else in this
						// call fires.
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
	 * Reads the entity's score on the named objective, or returns 0 when no such objective exists.
	 * Callers compare the result with 1, so a missing objective counts as a delivery not yet
	 * accepted.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a Player or the open menu is not a MenuAccessor. execute reads and writes
	 * slots 0 through 17, so the open menu is expected to expose at least 18 slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
