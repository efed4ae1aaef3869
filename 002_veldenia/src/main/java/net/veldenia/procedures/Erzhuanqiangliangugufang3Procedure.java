/*
 * Advances one crafting run kept in a player's attached variables each time execute is called, and
 * settles it at fixed progress points. While LianGu is set, each call applies a short effect and
 * increments lg_ke. When GuFang is 584, lg_ke is turned into LianGuJinDu progress steps. Between
 * progress 50 and 70, an exact set of materials in menu slots 3 to 7 sets a per-player scoreboard
 * objective to 1 and copies enchanted inputs into slots 12 to 17. At 70 without that mark the run
 * fails; at 100 with it, a random roll either yields a QIANGLIAN_GU item or fails, and each
 * failure returns slots 10 to 17 and deals damage.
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
 * Holds only static code, execute plus two private read helpers, and keeps no state in fields.
 */
public class Erzhuanqiangliangugufang3Procedure {
	/**
	 * Meant to be called repeatedly for the same entity, because all progress lives in the
	 * entity's PLAYER_VARIABLES attachment and on the scoreboard. world is used only for
	 * enchantment registry and damage-type lookups. All slot work goes through the entity's open
	 * menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any attachment is read.
		if (entity == null)
			return;
		// With LianGu false the call returns without touching anything, so both settlements below
		// stop all further work by clearing it.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Lasts 10 ticks at amplifier 0 with the ambient and visible flags off, and is added
			// only server-side. It is re-added on each call, so it stays on only while calls keep
			// arriving.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke grows on every call while LianGu is set, even when GuFang is not 584.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only GuFang 584 is handled here. Any other value leaves the run unchanged apart from
			// the effect and lg_ke.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 584) {
				// Each time lg_ke / 20 reaches 1.5, the counter restarts and progress rises by
				// exactly one. Progress therefore moves through each whole number from 0, so the
				// equality checks at 70 and 100 are not jumped over.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress 100 ends the run in every case, because the state is cleared first and
				// only then is the result decided. With an objective score other than 1, nothing
				// else happens: no item, no message and no damage.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the materials in slots 3 to 7 were accepted while
					// progress was between 50 and 70.
					if ((getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1)) {
						// The success chance is 0.8, plus 0.002 per liupai_liandao, plus 0.01 per
						// LianGuChengGongLv. For example, values of 10 and 5 give 0.8 + 0.02 +
						// 0.05 = 0.87. A sum of 1 or more always succeeds, since Math.random()
						// stays below 1.
						if (Math.random() < 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// On success, a slot-0 stack carrying ben_ming_gu at any level is
							// removed from the menu. lookupOrThrow and getOrThrow throw if that
							// enchantment is not registered.
							if ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									? 1
									: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.QIANGLIAN_GU.get())).copy();
								// The product count is forced to 1.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Sent as a chat message, because the overlay flag is false, and only
							// server-side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 2, which adds 0.004 to the
								// chance of later rolls.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								// The objective is created as a dummy integer objective when
								// absent, so the set below always has a target.
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Resetting to 0 lets the next run accept materials again in the
								// 50–70 window.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10 to 17 are emptied without being returned, so
							// the stacks stored there are used up.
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
							// On failure, each of slots 10 to 17 is copied with its own count and
							// given to the player. The slots are cleared only after all eight
							// gives, so every copy reads the original stack.
							if (entity instanceof Player _player) {
								// Without a MenuAccessor menu the copy is of ItemStack.EMPTY, and
								// getAmountInGUISlot returns 0 for it.
								ItemStack _setstack = (entity instanceof Player _plrt && _plrt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut ? _menut.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrt4 && _plrt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut3 ? _menut3.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrt6 && _plrt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut5 ? _menut5.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrt8 && _plrt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut7 ? _menut7.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrt10 && _plrt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut9 ? _menut9.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrt12 && _plrt12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut11 ? _menut11.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrt14 && _plrt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut13 ? _menut13.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrt16 && _plrt16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut15 ? _menut15.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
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
							// Generic damage of zhuanshu × 10; for example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever it held before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score is reset here just as on success, so the next run
								// starts unmarked.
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
				// Runs after the 100 settlement in the same call, and that settlement zeroes
				// LianGuJinDu, so this window is never entered on the call that finishes a run.
				// The check repeats on each call while progress is between 50 and 70 and the score
				// is not 1. Materials can therefore be placed at any point in that range.
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
					// Counts must match exactly: slot 3 needs 10 LUROU_2, slot 4 needs 10 JINFENG,
					// and slot 5 needs 50 GUCAIYUANSHI. Slots 6 and 7 must be air with count 0.
					// Slot 2 is not checked.
					if (((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUROU_2.get())
							&& (getAmountInGUISlot(entity, 3) == 10))
							&& ((((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG
									.get()) && (getAmountInGUISlot(entity, 4) == 10))
									&& ((((entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
											.get()) && (getAmountInGUISlot(entity, 5) == 50))))
							&& ((((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39 ? _menu39.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
									.asItem())
									&& (getAmountInGUISlot(entity, 6) == 0)
							&& ((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39 ? _menu39.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
									.asItem())
									&& (getAmountInGUISlot(entity, 7) == 0))) ? 1 : 0) == 1) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Score 1 records that the materials were accepted. It stops this
							// block from running again, prevents the failure at 70, and is what
							// the 100 settlement needs to produce a result.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Each input slot n from 2 to 7 is copied into slot n + 10 when its stack
						// has either ben_ming_gu or lian_gu_shi_bao_liu. A later failure hands
						// that copy back, and a success consumes it.
						if (((((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (entity instanceof Player _plr46 && _plr46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? _menu45.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrt19 && _plrt19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut18 ? _menut18.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								// Overwrites whatever slot 12 held.
								_menu.getSlots().get(12).set(_setstack);
								// Slot 2 is emptied only on this path. An unenchanted stack in
								// slot 2 stays where it is.
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 3 maps to slot 13. The copy comes from copy(), so it keeps the
						// stack's enchantments.
						if (((((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu48 ? _menu48.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu51 ? _menu51.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrt25 && _plrt25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut24 ? _menut24.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 4 maps to slot 14.
						if (((((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu57 ? _menu57.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrt31 && _plrt31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut30 ? _menut30.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 maps to slot 15.
						if (((((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu60 ? _menu60.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrt37 && _plrt37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut36 ? _menut36.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 6 and 7 were already required to be air with count 0 to enter this
						// block, so these two checks look at stacks confirmed empty.
						if (((((entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (entity instanceof Player _plr70 && _plr70.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu69 ? _menu69.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrt43 && _plrt43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut42 ? _menut42.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((((entity instanceof Player _plr73 && _plr73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu72 ? _menu72.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _plrt49 && _plrt49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menut48 ? _menut48.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3-7 are consumed whether or not they were copied. Slot 2 is moved
						// above only when enchanted.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Placed after the material block, so if materials are accepted in the same call
				// that reaches 70, the score is already 1 and the run survives. Progress stays at
				// 70 until the next step, but the reset below makes this fire at most once per
				// run.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// Uses the same damage and hunpo rule as the failure at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns and clears slots 10 to 17 as the failure at 100 does, written as a
					// loop. The material step never fills slots 10 and 11, so they return whatever
					// they already held.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clears the mark, so a later run must supply materials again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// The run is ended here too, so further calls only advance lg_ke until
						// LianGu is set again. The stacks kept in slots 10–17 go back to the
						// player.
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
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * Scores are keyed by scoreboard name, so each player has its own mark.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for the holder when absent, so a read can
			// create a score entry.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else
			return 0;
	}

	/**
	 * Returns the count in one slot of the open menu. It gives 0 when the entity is not a player
	 * or the menu is not a MenuAccessor. sltid must be a valid index into getSlots(), or get
	 * throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
