/*
 * Runs one refinement in steps, using per-player attached data and the open menu's slots. Each
 * call made while LianGu is set keeps a status effect alive and counts up lg_ke. For recipe GuFang
 * 67, that counter is turned into progress LianGuJinDu. Between progress 50 and 70 the player must
 * place exactly 50 GUCAIYUANSHI in slot 3 with slots 4-7 empty; this sets the "中途加材料" scoreboard
 * score to 1 and moves marked items into slots 12-17. Progress 70 without that score fails the
 * run, and progress 100 with it rolls for a DI_YU_GU or a failure that returns slots 10-17 and
 * deals damage. Slot work only happens while the player's open menu is a
 * VeldeniaModMenus.MenuAccessor, and the player data and the score carry the run's state from one
 * call to the next.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder; all state lives in the entity's attached player variables, the world
 * scoreboard and the open menu.
 */
public class DiYuGuWanChengProcedure {
	/**
	 * Each call advances the run by at most one progress step, so the later checks can use == 70
	 * and == 100 and still catch those values exactly.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless a run is active, and both ending paths clear LianGu so later
		// calls stop here.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and visible both false. It is
			// added again on each server-side call, so it only stays while calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls since the last progress step. It rises for any GuFang value,
				// but only recipe 67 below turns it into progress.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 67) {
				// If the field holds fractions, lg_ke/20 >= 1.5 first holds at 30. Under integer
				// division 30/20 is 1, so it would first hold at 40. Either way lg_ke goes back to
				// 0 and progress rises by one.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked right after the increment, so 100 is caught on the call that
				// reaches it. The reset to 0 below also keeps the midway and 70 checks later in
				// this same call from firing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run whose score is 1 gets a roll. Without it, the run just ends with
					// the reset above.
					if (getEntityScore("中途加材料", entity) == 1) {
						// With liupai_liandao 10 and LianGuChengGongLv 5 the chance is 0.8 + 0.02
						// + 0.05 = 0.87. Once the two added terms reach 0.2 the roll always
						// passes, because Math.random() is below 1.
						if (Math.random() < 0.8
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The ternary yields the slot 0 stack, or EMPTY when no matching menu
							// is open, and an empty stack reports level 0. getOrThrow throws if
							// the enchantment key is missing from the registry.
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// Slot 0 is used up only when it carries ben_ming_gu;
									// otherwise its item stays in place.
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A new stack of exactly one DI_YU_GU is made for each success.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.DI_YU_GU.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The text goes to chat rather than the action bar (false), and only
							// on the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of later rolls by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The score goes back to 0 so the next run must add the midway
								// materials again. The objective is created first if absent,
								// because a score can only be set under an existing objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the items kept in slots 10-17 are thrown away, not handed
							// back.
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
							// Failure: return the kept materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// The copy keeps the item and its data, the count is then taken
								// from the slot, and giveItemToPlayer puts it in the inventory,
								// dropping what does not fit near the player.
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy()));
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight gifts, so every copy
							// above reads a filled slot.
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
							// The damage is zhuanshu * 10 of generic type, for example 30 when
							// zhuanshu is 3.
							entity.hurt(
									new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not from the current hunpo. With
								// zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it was
								// before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Resetting the score here stops a later run from counting this
								// run's midway materials.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added midway (progress 50-70): 50 items in slot 3, slots 4-7 empty
				if ((getEntityScore("中途加材料", entity) != 1) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
								? _mTmp.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (getAmountInGUISlot(entity, 3) == 50))
								&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4) == 0))
								&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5) == 0))
								&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
										? _mTmp.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7) == 0)))) == true) {
					{
						// Setting the score to 1 records the midway materials. It also makes the
						// block's own first condition false, so it runs at most once per run.
						// Because this block comes before the 70 check, materials placed on the
						// call that reaches 70 still count.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted items in slots 2-7 are kept by copying them into slots 12-17
					if ((((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
							? _mTmp.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
							|| (((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)) {
						// Each enchanted slot from 2 to 7 maps to the slot ten higher. Either
						// enchantment qualifies, and the full stack with its count is copied.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Slot 2 is copied with its count into slot 12, and slot 2 is then
							// cleared.
							ItemStack _setstack = (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy()));
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 3 holds the 50 required materials, and it goes into slot 13 only when
					// that stack carries one of the two enchantments.
					if ((((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
							? _mTmp.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
							|| (((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy()));
							// The count is read from the live slot before the slot is emptied
							// further down.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule as above for slot 4, which goes to slot 14. The checks for 5, 6
					// and 7 go to 15, 16 and 17.
					if ((((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
							? _mTmp.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
							|| (((((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy()));
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
							? _mTmp.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
							|| (((((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy()));
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
							? _mTmp.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
							|| (((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy()));
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
							? _mTmp.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1)
							|| (((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTmp
									? _mTmp.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy()));
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3-7 are emptied after the copies. Slot 2 is emptied only when copied
					// into slot 12, and the copies in 12-17 are what the failure branch returns.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The items in slots 3-7 are used up whether or not they were copied.
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching progress 70 without the midway materials fails the refinement
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) && (getEntityScore("中途加材料", entity) != 1)) {
					// The penalty matches the roll-failure path: damage of zhuanshu * 10 and hunpo
					// set to zuida_hunpo minus the same amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					// Server-side chat message, the same text as a failed roll.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each of slots 10-17 is given back with its full count and emptied right
						// after, one slot at a time, so nothing is given twice.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Reset so the next run starts without the midway mark.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing LianGu ends the run, and the check at the top then skips every
						// later call until a new run sets it again.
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
	 * Returns 0 when the objective does not exist. When it exists, getOrCreatePlayerScore adds an
	 * entry at 0 for a holder with no score yet, so reading can also create an entry.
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
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * for non-players, for other menus and for empty stacks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A null stack falls through to 0, like the non-menu case.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
