/*
 * Runs one step of a timed refining run for an entity whose player variables have LianGu set and
 * GuFang equal to 524, so progress only moves while execute keeps being called. Each call
 * refreshes a short effect and bumps a counter, and the counter turns into progress steps. Two
 * progress windows, 20-40 and 50-70, each expect an exact material layout in menu slots 0-7. A
 * match records a score of 1 in that addition's objective and consumes the slots, while reaching
 * 40 or 70 without it fails the run. At 100 a weighted roll either delivers GUIHENGU to slot 9 or
 * refunds slots 10-17, hurts the entity and sets hunpo; state lives in the player variables, the
 * scoreboard and the open menu's slots.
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

public class GuiHenGuGuFang2Procedure {
	/**
	 * Returns at once on null. Everything else depends on LianGu being true, and when it is false
	 * the call changes nothing. Resetting LianGu at completion or failure is what stops the run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Adds a 10-tick effect at amplifier 0, with ambient and visible both false, on the
			// server side only. Each call adds it again, so it lapses about 10 ticks after calls
			// stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call while LianGu is true, even when GuFang is not
				// 524. Only the 524 branch below reads and resets it here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The rest of the method handles only GuFang 524; with any other value, progress is
			// left untouched in this code.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 524) {
				// every 30 ticks of refining advance the progress by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					// Crossing the threshold resets lg_ke to 0 and adds one to LianGuJinDu.
					// Progress therefore passes through every integer, and the exact checks for
					// 40, 70 and 100 depend on that.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
				// Progress rises by one at a time and is reset here, so it cannot skip past 100.
				// The reset comes before the outcome, so the window and failure checks later in
				// this same call see progress 0 and do nothing. The next call then stops at the
				// LianGu test.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both addition scores must be 1. A run that reached 100 has passed the checks
					// at 40 and 70, so they normally are. If either is not, the run simply ends
					// with the state already reset: no product, refund or penalty.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao, plus 0.01 per
						// LianGuChengGongLv, compared with Math.random() in [0,1). Example:
						// liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6,
						// so a roll below 0.6 succeeds. Any sum of 1 or more always succeeds.
						if ((Math.random()) < ((0.4) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// Needs the open menu to be a MenuAccessor. Otherwise no product is
							// placed or given, while the variable and score updates below still
							// run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack3 = new ItemStack(VeldeniaModItems.GUIHENGU.get()).copy();
								_setstack3.setCount(1);
								if (_ma.getSlots().get(9).getItem().isEmpty())
									_ma.getSlots().get(9).set(_setstack3);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack3);
								// broadcastChanges pushes the changed slot contents out to the
								// menu's client side.
								_player.containerMenu.broadcastChanges();
							}
							// Sent only on the server. The false argument puts the message in chat
							// rather than in the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises the next
								// success chance by 8 * 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Resets the first addition score to 0, so the next run must make
								// that addition again. If the objective does not exist, it is
								// first created as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second addition score.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks stashed in slots 10-17 are cleared without
							// being returned, so they are used up along with the product.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept materials in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Copies the stack in slot 10 and gives the copy to the player;
								// when no MenuAccessor menu is open, the copy is of
								// ItemStack.EMPTY. The count set is the slot's own count, so the
								// copy matches the slot.
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(10).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Slots 11 to 17 follow the same copy-and-give step as slot 10.
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(11).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(12).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(13).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(14).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(15).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(16).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(17).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes after every give, so each refund is a copy taken
							// while its slot still held the items. Clearing first would hand back
							// empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
								_ma.getSlots().get(10).set(ItemStack.EMPTY);
								_ma.getSlots().get(11).set(ItemStack.EMPTY);
								_ma.getSlots().get(12).set(ItemStack.EMPTY);
								_ma.getSlots().get(13).set(ItemStack.EMPTY);
								_ma.getSlots().get(14).set(ItemStack.EMPTY);
								_ma.getSlots().get(15).set(ItemStack.EMPTY);
								_ma.getSlots().get(16).set(ItemStack.EMPTY);
								_ma.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu * 10 of the generic type, whose holder is looked
							// up with holderOrThrow. Example: zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum, not lowered from its current
								// value. zuida_hunpo 100 and zhuanshu 3 give hunpo 70 whatever it
								// was before; zhuanshu 11 would give -10.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resets both addition scores to 0 as on success, so a failed run
								// leaves no completed additions behind.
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
				// first mid-refining addition: slots 0-7 must hold exactly this recipe
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == (VeldeniaModBlocks.NILVHUA.get()).asItem() && getAmountInGUISlot(entity, 3) == 15)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == (VeldeniaModBlocks.NILVHUA.get()).asItem() && getAmountInGUISlot(entity, 4) == 15)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHE_YA_3.get() && getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SUTAIGU.get() && getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHE_YA_3.get() && getAmountInGUISlot(entity, 7) == 10)
								? 1
								: 0) == 1)) {
					{
						// Setting the first score to 1 marks the addition as made. It stops this
						// block from running again and lets the check at progress 40 pass. This
						// block runs before that failure test in the same call, so a layout
						// matched at exactly 40 still counts.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// materials enchanted with ben_ming_gu or lian_gu_shi_bao_liu are stashed in slots 13-17
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack84 = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.copy();
						// setCount uses the slot's own count, so the copy equals the original
						// stack, enchantments included.
						_setstack84.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack84);
						_player.containerMenu.broadcastChanges();
					}
					// Same stash step for slot 4 into slot 14.
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack91 = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.copy();
						_setstack91.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack91);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack98 = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.copy();
						_setstack98.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack98);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack105 = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.copy();
						_setstack105.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack105);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack112 = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.copy();
						_setstack112.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack112);
						_player.containerMenu.broadcastChanges();
					}
					// Consumes the whole layout in slots 0-7. Unstashed stacks are lost; stashed
					// ones stay in 13-17 until success clears them or failure returns them.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						_ma.getSlots().get(0).set(ItemStack.EMPTY);
						_ma.getSlots().get(1).set(ItemStack.EMPTY);
						_ma.getSlots().get(2).set(ItemStack.EMPTY);
						_ma.getSlots().get(3).set(ItemStack.EMPTY);
						_ma.getSlots().get(4).set(ItemStack.EMPTY);
						_ma.getSlots().get(5).set(ItemStack.EMPTY);
						_ma.getSlots().get(6).set(ItemStack.EMPTY);
						_ma.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-refining addition: slots 0-7 must hold exactly this recipe
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getItem() == (VeldeniaModBlocks.SHIKEJUN.get()).asItem() && getAmountInGUISlot(entity, 0) == 15
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == (VeldeniaModBlocks.ZHOUHUICAO.get()).asItem() && getAmountInGUISlot(entity, 1) == 15)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == (VeldeniaModBlocks.ZHOUWENHUA.get()).asItem() && getAmountInGUISlot(entity, 2) == 15)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)
								? 1
								: 0) == 1)) {
					{
						// Marks the second addition as made, which disables this block and lets
						// the check at progress 70 pass.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clears slots 0-7, consuming the three stacks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
						_ma.getSlots().get(0).set(ItemStack.EMPTY);
						_ma.getSlots().get(1).set(ItemStack.EMPTY);
						_ma.getSlots().get(2).set(ItemStack.EMPTY);
						_ma.getSlots().get(3).set(ItemStack.EMPTY);
						_ma.getSlots().get(4).set(ItemStack.EMPTY);
						_ma.getSlots().get(5).set(ItemStack.EMPTY);
						_ma.getSlots().get(6).set(ItemStack.EMPTY);
						_ma.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// first addition missed by the end of its window: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
					// Only the first call at progress 40 without the score reaches this point,
					// because the reset below sets progress to 0. As with the failure at 100,
					// the stacks kept in slots 10-17 go back to the player. Damage and hunpo
					// follow the same zhuanshu * 10 rule as the final failure.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10-17 is copied, given to the player and then emptied in turn.
					// It is the same refund as the failure at 100, written as a loop.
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
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Resetting progress to 0 and LianGu to false ends the run. The test at 70
						// below sees 0 later in this call, and later calls stop at the LianGu
						// check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// second addition missed by the end of its window: refining fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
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
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// As at 40, this reset means only the first failing call at 70 reaches
						// this block.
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
	 * Reads the entity's score in the named objective, keyed by its scoreboard name. A missing
	 * objective reads as 0, so before any addition both score tests see 0 rather than 1. When the
	 * objective exists, getOrCreatePlayerScore adds an entry for the entity if none is present,
	 * and a new entry reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu. It returns 0 when
	 * the entity is not a player or the menu is another type. An empty stack counts 0, which the
	 * recipe checks pair with the air test for empty slots. Indexes up to 17 are used, so the menu
	 * must expose at least 18 slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack _stk = _ma.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
