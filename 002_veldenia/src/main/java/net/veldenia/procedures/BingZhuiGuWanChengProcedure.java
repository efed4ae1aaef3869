/*
 * Advances and finishes one crafting run for a player, using fields of the PLAYER_VARIABLES
 * attachment, the slots of an open VeldeniaModMenus.MenuAccessor menu and a per-player score in
 * the objective "中途加材料". Each call of execute raises the lg_ke counter, and when GuFang is 39
 * every 30 counts add one to LianGuJinDu. Between progress 50 and 70, a player with the exact
 * materials in slots 3 and 4 sets that score to 1, and enchanted stacks from slots 2–7 are copied
 * into slots 12–17. At progress 70 without the score the run fails. At 100 the run ends, and with
 * the score a random roll picks success (product in slot 9) or failure (stacks in 10–17 given
 * back, damage, hunpo reset). getEntityScore and getAmountInGUISlot read scores and slot counts
 * and return 0 when the objective or menu is absent.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members and keeps no state between calls; all run state lives in the player
 * attachment, the scoreboard and the menu slots.
 */
public class BingZhuiGuWanChengProcedure {
	/**
	 * Slot reads give ItemStack.EMPTY or a count of 0 and slot writes are skipped unless the
	 * entity is a Player whose open menu is a VeldeniaModMenus.MenuAccessor. So with another
	 * screen open, the material checks below fail and no items move.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity leaves every variable, score and slot untouched.
		if (entity == null)
			return;
		// LianGu works as the running flag. Both completion paths and the progress-70 failure
		// clear it, after which later calls do nothing.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Added again on every call with a 10-tick duration, amplifier 0, not ambient and
			// without particles, so it lasts only while calls keep coming. Only the server side
			// adds it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 39,
				// because this increment comes before that check.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				// Flags the attachment as changed; every write block in this method ends with the
				// same call.
				_vars.markSyncDirty();
			}
			// Only a GuFang of exactly 39 takes this path; any other value ends the call after the
			// counter and the effect.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) == 39) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30, so one progress point costs 30
				// calls and 100 points cost 3000. A counter of 29 gives 1.45 and keeps waiting.
				if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = (double) 0;
						// Progress rises in whole steps from 0, which lets the later exact
						// comparisons with 70 and 100 match.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked right after the increment above, so the run ends on the same call that
				// brings progress to 100.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100) {
					{
						// Progress, GuFang and LianGu are reset before the outcome is chosen, so
						// this finishing branch runs once per run. If the score is not 1 here, the
						// run simply ends with no product, refund or damage.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (double) 0;
						_vars.GuFang = (double) 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The score is 1 only after the material step between progress 50 and 70 has
					// run.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 + liupai_liandao × 0.002 + LianGuChengGongLv ×
						// 0.01; with 10 and 5 that is 0.8 + 0.02 + 0.05 = 0.87. A sum of 1 or more
						// succeeds on every roll, because Math.random() returns values below 1.
						if ((Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// Slot 0 is emptied on success only when its item carries the
							// veldenia:ben_ming_gu enchantment. lookupOrThrow and getOrThrow throw
							// if the registry or that key is not present.
							if (((entity instanceof Player _plrCldSlt5 && _plrCldSlt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt5 && _moSlt5.getSlots().get(0) instanceof Slot _slt5 ? _slt5.getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == (true)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
									if (_current.getSlots().get(0) instanceof Slot _slot) {
										// Each slot write is followed by broadcastChanges so the
										// open menu pushes the new contents to the client.
										final ItemStack _setstack = ItemStack.EMPTY;
										_slot.set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								if (_current.getSlots().get(9) instanceof Slot _slot) {
									// A fresh one-item stack of BING_ZHUI_GU is built for each
									// success.
									final ItemStack _setstack = ((new ItemStack(VeldeniaModItems.BING_ZHUI_GU.get())).copy());
									_setstack.setCount(1);
									if (_slot.getItem().isEmpty())
										_slot.set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// The broadcast runs whether the product went into slot 9 or
									// into the inventory.
									_player.containerMenu.broadcastChanges();
								}
							}
							// Sent only from the server side, and shown in chat rather than the
							// action bar because the overlay flag is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the next
								// run's success chance by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The score goes back to 0 so the next run must add materials again.
							// The objective is first created as a dummy integer objective if it
							// does not exist yet.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							// On success the stacks kept in slots 10–17 are used up: the slots are
							// cleared and nothing is given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								if (_current.getSlots().get(10) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(11) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(12) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(13) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(14) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(15) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(16) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(17) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// On a failed roll, each stack in slots 10–17 is copied with its own
							// slot count and handed to the player. The slots are emptied only in
							// the block further down.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt18 && _moSlt18.getSlots().get(10) instanceof Slot _slt18 ? _slt18.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt21 && _plrCldSlt21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt21 && _moSlt21.getSlots().get(11) instanceof Slot _slt21 ? _slt21.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt24 && _plrCldSlt24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt24 && _moSlt24.getSlots().get(12) instanceof Slot _slt24 ? _slt24.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt27 && _plrCldSlt27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt27 && _moSlt27.getSlots().get(13) instanceof Slot _slt27 ? _slt27.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt30 && _plrCldSlt30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt30 && _moSlt30.getSlots().get(14) instanceof Slot _slt30 ? _slt30.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt33 && _plrCldSlt33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt33 && _moSlt33.getSlots().get(15) instanceof Slot _slt33 ? _slt33.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt36 && _plrCldSlt36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt36 && _moSlt36.getSlots().get(16) instanceof Slot _slt36 ? _slt36.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldSlt39 && _plrCldSlt39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt39 && _moSlt39.getSlots().get(17) instanceof Slot _slt39 ? _slt39.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes after all eight give-backs, so each stack has been
							// read before its slot is emptied.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								if (_current.getSlots().get(10) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(11) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(12) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(13) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(14) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(15) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(16) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
								if (_current.getSlots().get(17) instanceof Slot _slot) {
									final ItemStack _setstack = ItemStack.EMPTY;
									_slot.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Failure deals generic damage of zhuanshu × 10; with zhuanshu 2 that
							// is 20 points.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo − zhuanshu ×
								// 10, e.g. 100 − 20 = 80, whatever its value was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Sent server-side only, like the success line.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// A failed roll also returns the score to 0, so the next run
								// starts without materials counted.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The material step needs all of these: a score not yet 1, progress from 50 to 70
				// inclusive, exactly 30 GUCAIYUANSHI in slot 3 and exactly 60 of the
				// H_HAN_BING_CAO block item in slot 4. A count of 29 or 31 in slot 3 fails the
				// test, and while the score stays 1 the block does not run again.
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (entity instanceof Player _plrCldSlt60 && _plrCldSlt60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt60 && _moSlt60.getSlots().get(3) instanceof Slot _slt60 ? _slt60.getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 30
						&& (entity instanceof Player _plrCldSlt71 && _plrCldSlt71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt71 && _moSlt71.getSlots().get(4) instanceof Slot _slt71 ? _slt71.getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem() && getAmountInGUISlot(entity, 4) == 60) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score is set here, before the progress-70 failure check further
						// down, so materials added on the very call that reaches 70 still count.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 2 to 7 each map to the slot number plus 10 (2→12 … 7→17). A stack is
					// copied at its full count only when it carries veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu, and these kept stacks are what the completion
					// paths later give back or clear.
					if ((entity instanceof Player _plrCldSlt85 && _plrCldSlt85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt85 && _moSlt85.getSlots().get(2) instanceof Slot _slt85 ? _slt85.getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldSlt89 && _plrCldSlt89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt89 && _moSlt89.getSlots().get(2) instanceof Slot _slt89 ? _slt89.getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							if (_current.getSlots().get(12) instanceof Slot _slot) {
								final ItemStack _setstack = ((entity instanceof Player _plrCldSlt102 && _plrCldSlt102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt102 && _moSlt102.getSlots().get(2) instanceof Slot _slt102 ? _slt102.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								_slot.set(_setstack);
								// Slot 2 is emptied right after its copy is placed in slot 12,
								// before the broadcast.
								_current.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 3 goes to slot 13 under the same enchantment test; slot 3 itself is
					// emptied together with slot 4 at the end of this block.
					if ((entity instanceof Player _plrCldSlt104 && _plrCldSlt104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt104 && _moSlt104.getSlots().get(3) instanceof Slot _slt104 ? _slt104.getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldSlt108 && _plrCldSlt108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt108 && _moSlt108.getSlots().get(3) instanceof Slot _slt108 ? _slt108.getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							if (_current.getSlots().get(13) instanceof Slot _slot) {
								final ItemStack _setstack = ((entity instanceof Player _plrCldSlt121 && _plrCldSlt121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt121 && _moSlt121.getSlots().get(3) instanceof Slot _slt121 ? _slt121.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 4 goes to slot 14 under the same enchantment test.
					if ((entity instanceof Player _plrCldSlt123 && _plrCldSlt123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt123 && _moSlt123.getSlots().get(4) instanceof Slot _slt123 ? _slt123.getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldSlt127 && _plrCldSlt127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt127 && _moSlt127.getSlots().get(4) instanceof Slot _slt127 ? _slt127.getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							if (_current.getSlots().get(14) instanceof Slot _slot) {
								final ItemStack _setstack = ((entity instanceof Player _plrCldSlt140 && _plrCldSlt140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt140 && _moSlt140.getSlots().get(4) instanceof Slot _slt140 ? _slt140.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slots 5, 6 and 7 go to 15, 16 and 17 under the same test; this block does
					// not empty those three source slots.
					if ((entity instanceof Player _plrCldSlt142 && _plrCldSlt142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt142 && _moSlt142.getSlots().get(5) instanceof Slot _slt142 ? _slt142.getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldSlt146 && _plrCldSlt146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt146 && _moSlt146.getSlots().get(5) instanceof Slot _slt146 ? _slt146.getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							if (_current.getSlots().get(15) instanceof Slot _slot) {
								final ItemStack _setstack = ((entity instanceof Player _plrCldSlt159 && _plrCldSlt159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt159 && _moSlt159.getSlots().get(5) instanceof Slot _slt159 ? _slt159.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((entity instanceof Player _plrCldSlt161 && _plrCldSlt161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt161 && _moSlt161.getSlots().get(6) instanceof Slot _slt161 ? _slt161.getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldSlt165 && _plrCldSlt165.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt165 && _moSlt165.getSlots().get(6) instanceof Slot _slt165 ? _slt165.getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							if (_current.getSlots().get(16) instanceof Slot _slot) {
								final ItemStack _setstack = ((entity instanceof Player _plrCldSlt178 && _plrCldSlt178.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt178 && _moSlt178.getSlots().get(6) instanceof Slot _slt178 ? _slt178.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if ((entity instanceof Player _plrCldSlt180 && _plrCldSlt180.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt180 && _moSlt180.getSlots().get(7) instanceof Slot _slt180 ? _slt180.getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCldSlt184 && _plrCldSlt184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt184 && _moSlt184.getSlots().get(7) instanceof Slot _slt184 ? _slt184.getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							if (_current.getSlots().get(17) instanceof Slot _slot) {
								final ItemStack _setstack = ((entity instanceof Player _plrCldSlt197 && _plrCldSlt197.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moSlt197 && _moSlt197.getSlots().get(7) instanceof Slot _slt197 ? _slt197.getItem()
										: ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The materials in slots 3 and 4 are used up once the score has been set.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
						if (_current.getSlots().get(3) instanceof Slot _slot) {
							final ItemStack _setstack = ItemStack.EMPTY;
							_slot.set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (_current.getSlots().get(4) instanceof Slot _slot) {
							final ItemStack _setstack = ItemStack.EMPTY;
							_slot.set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching progress 70 without the materials fails the run: damage, hunpo reset,
				// score 0 and a full state reset. The run state is cleared, and the stacks kept in
				// slots 10–17 go back to the player.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Uses the same zhuanshu × 10 damage and the same hunpo formula as a failed
					// roll at completion.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// Each stack is copied before its slot is emptied, so the given stack
							// is separate from the slot; an empty slot gives an empty copy.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// A single broadcast after the loop sends all eight cleared slots.
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (double) 0;
						_vars.GuFang = (double) 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective by its scoreboard name, and returns 0 when
	 * that objective does not exist, which execute treats as no materials added. If the objective
	 * exists but has no entry for this name, getOrCreatePlayerScore creates one starting at 0.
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
	 * Returns the item count in a menu slot by index. An entity that is not a Player, or a Player
	 * with another menu open, gives 0. execute compares this count with 30 and 60 and uses it for
	 * the copies placed in slots 10–17.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotId) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(slotId).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
