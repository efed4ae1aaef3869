/*
 * Advances a timed crafting run kept in the entity's PLAYER_VARIABLES attachment by one step per
 * call, and resolves it through the slots of a VeldeniaModMenus.MenuAccessor menu. While LianGu is
 * set, each call refreshes a short effect and counts lg_ke; when GuFang is 212 that counter is
 * turned into LianGuJinDu progress. Two material windows, at progress 20–40 and 50–70, must be met
 * by exact slot contents, and each is recorded as a score of 1 under objective 中途加材料1 or 中途加材料2.
 * Missing a window by progress 40 or 70 ends the run with damage and a message. At 100, when both
 * scores are 1, a random roll either places JIANQIGU in slot 9 or returns the items kept in slots
 * 10–17 and applies the same penalty.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members; progress moves only between calls, so execute must be called again and
 * again while a run is active.
 */
public class QianqiguwanchengProcedure {
	/**
	 * Changes the attachment returned by entity.getData in place and calls markSyncDirty after
	 * each write. Uses world only to look up the damage-type and enchantment registries. Every
	 * menu step is skipped when the entity is not a Player whose open menu is a MenuAccessor, but
	 * the variable updates still run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true; every path here that ends a run sets it back to
		// false, so later calls do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect has duration 10, amplifier 0 and both visibility flags false, and is
			// added only on the server side. Because it is added again on each call, it stays
			// active only while calls keep coming.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls for any GuFang value; only the 212 branch below turns it into
				// progress and resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;

				_vars.markSyncDirty();
			}
			// Only GuFang 212 drives the progress, window and outcome logic; other values just
			// keep raising lg_ke.
			if (212 == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) {
				// Once lg_ke divided by 20 reaches 1.5, the counter restarts at 0 and LianGuJinDu
				// grows by one, so progress moves once per fixed run of calls rather than on every
				// call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;

						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;

						_vars.markSyncDirty();
					}
				}
				// Tested with == right after the single-step increment above. The run state is
				// cleared before the outcome is chosen, so neither success nor failure leaves
				// LianGu set.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;

						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;

						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;

						_vars.markSyncDirty();
					}
					// If either material score is not 1, the run ends here with no product, no
					// penalty and no message, and slots 10–17 keep their contents.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Example: liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 +
						// 0.1 = 0.6, so a Math.random() value below 0.6 succeeds. The sum has no
						// cap, and since Math.random() is below 1, any sum of 1 or more always
						// succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if ((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
								{
									// A new stack holding one JIANQIGU; slot 9 acts as the output
									// slot.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANQIGU.get()).copy();
									_setstack.setCount(1);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									if (_cont.getSlots().get(9).getItem().isEmpty())
										_cont.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
									(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
								}
							}
							// Sent only from the server side, as a chat message (the false
							// argument) rather than above the hotbar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which adds 0.004 to the
								// success chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;

								_vars.markSyncDirty();
							}
							{
								// Resets both material scores so the next run has to supply its
								// materials again. The objective is created first when it is
								// missing, so the score can always be written.
								Entity _ent = entity;
								Scoreboard _sbsc = _ent.level().getScoreboard();
								Objective _so = _sbsc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sbsc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, the same key getEntityScore reads.
								_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sbsc = _ent.level().getScoreboard();
								Objective _so = _sbsc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sbsc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the items kept in slots 10–17 are wiped, not returned.
							if ((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(17).set(_setstack);
								}
								(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
							}
						} else {
							// Failure: each of slots 10–17 is copied with its count and given to
							// the player; ItemHandlerHelper drops what does not fit in the
							// inventory. The slots are cleared only afterwards.
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								// If the open menu is not a MenuAccessor, the source is
								// ItemStack.EMPTY, so an empty stack is handed out.
								ItemStack _setstack = (_player instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal7 ? _mal7.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// getAmountInGUISlot reads the same slot, so the copy keeps the
								// slot's own count.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								ItemStack _setstack = (_player instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal11 ? _mal11.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								ItemStack _setstack = (_player instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal15 ? _mal15.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								ItemStack _setstack = (_player instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal19 ? _mal19.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								ItemStack _setstack = (_player instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal23 ? _mal23.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								ItemStack _setstack = (_player instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal27 ? _mal27.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								ItemStack _setstack = (_player instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal31 ? _mal31.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player) {
								Player _player = (Player) entity;
								ItemStack _setstack = (_player instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal35 ? _mal35.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing must come after the copies above; in the other order the
							// player would receive empty stacks and the items would be lost.
							if ((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(10).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(11).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(12).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(13).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(14).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(15).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(16).set(_setstack);
								}
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_cont.getSlots().get(17).set(_setstack);
								}
								(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
							}
							// Example: zhuanshu 3 deals 30 generic damage and sets hunpo to
							// zuida_hunpo minus 30, so 100 becomes 70. hunpo is set from the
							// maximum, not lowered from its current value.
							entity
									.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
											(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;

								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both material scores are also reset on failure.
								Entity _ent = entity;
								Scoreboard _sbsc = _ent.level().getScoreboard();
								Objective _so = _sbsc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sbsc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sbsc = _ent.level().getScoreboard();
								Objective _so = _sbsc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sbsc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First window: runs only while score 1 is not yet 1 and progress is 20 to 40
				// inclusive. It needs slots 0–2 empty, one JIAN_QI_GU_2 in each of slots 3 and 4,
				// one JIAN_QI_GU_1 in slot 5, and one JIANYING_GU_1 in each of slots 6 and 7. An
				// empty slot reports the air item and count 0; a count above 1 fails the match.
				if (!(1 == getEntityScore("中途加材料1", entity)) && 20 <= (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu && 40 >= (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu
						&& ((entity instanceof Player _plr153 && _plr153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal155 ? _mal155.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& 0 == getAmountInGUISlot(entity, 0) && ((entity instanceof Player _plr162 && _plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal164 ? _mal164.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& 0 == getAmountInGUISlot(entity, 1))
								&& ((entity instanceof Player _plr171 && _plr171.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal173 ? _mal173.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& 0 == getAmountInGUISlot(entity, 2))
								&& ((entity instanceof Player _plr180 && _plr180.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal182 ? _mal182.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()
										&& 1 == getAmountInGUISlot(entity, 3))
								&& ((entity instanceof Player _plr189 && _plr189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal191 ? _mal191.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()
										&& 1 == getAmountInGUISlot(entity, 4))
								&& ((entity instanceof Player _plr198 && _plr198.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal200 ? _mal200.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.JIAN_QI_GU_1.get()
										&& 1 == getAmountInGUISlot(entity, 5))
								&& ((entity instanceof Player _plr207 && _plr207.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal209 ? _mal209.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.JIANYING_GU_1.get()
										&& 1 == getAmountInGUISlot(entity, 6))
								&& ((entity instanceof Player _plr216 && _plr216.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal218 ? _mal218.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.JIANYING_GU_1.get()
										&& 1 == getAmountInGUISlot(entity, 7)) ? 1 : 0) == 1) {
					{
						// Score 1 is set before the deadline check below, so materials supplied on
						// the very call where progress reaches 40 still avoid the penalty.
						Entity _ent = entity;
						Scoreboard _sbsc = _ent.level().getScoreboard();
						Objective _so = _sbsc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sbsc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3 is kept in slot 13 when it has either named enchantment at any
					// nonzero level; slots 4–7 below follow the same rule, each going to the slot
					// ten higher. getOrThrow throws when an enchantment key is missing from the
					// registry.
					if (((((entity instanceof Player _plr231 && _plr231.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal233 ? _mal233.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1 || (((entity instanceof Player _plr244 && _plr244.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal246 ? _mal246.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
															: 0) == 1)
							&& (entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
						{
							// Copies the stack with its count; slot 3 is wiped by the clearing
							// step below, so only the copy in slot 13 remains.
							ItemStack _setstack = (entity instanceof Player _plr258 && _plr258.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal260 ? _mal260.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Overwrites slot 13 whatever it currently holds.
							_cont.getSlots().get(13).set(_setstack);
							(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
						}
					}
					// Slot 4 goes to slot 14 under the same enchantment rule.
					if (((((entity instanceof Player _plr270 && _plr270.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal272 ? _mal272.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1 || (((entity instanceof Player _plr283 && _plr283.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal285 ? _mal285.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
															: 0) == 1)
							&& (entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
						{
							ItemStack _setstack = (entity instanceof Player _plr297 && _plr297.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal299 ? _mal299.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_cont.getSlots().get(14).set(_setstack);
							(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
						}
					}
					// Slot 5 goes to slot 15 under the same rule.
					if (((((entity instanceof Player _plr309 && _plr309.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal311 ? _mal311.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1 || (((entity instanceof Player _plr322 && _plr322.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal324 ? _mal324.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
															: 0) == 1)
							&& (entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
						{
							ItemStack _setstack = (entity instanceof Player _plr336 && _plr336.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal338 ? _mal338.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_cont.getSlots().get(15).set(_setstack);
							(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
						}
					}
					// Slot 6 goes to slot 16 under the same rule.
					if (((((entity instanceof Player _plr348 && _plr348.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal350 ? _mal350.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1 || (((entity instanceof Player _plr361 && _plr361.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal363 ? _mal363.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
															: 0) == 1)
							&& (entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
						{
							ItemStack _setstack = (entity instanceof Player _plr375 && _plr375.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal377 ? _mal377.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_cont.getSlots().get(16).set(_setstack);
							(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
						}
					}
					// Slot 7 goes to slot 17 under the same rule.
					if (((((entity instanceof Player _plr387 && _plr387.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal389 ? _mal389.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
									: 0) == 1 || (((entity instanceof Player _plr400 && _plr400.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal402 ? _mal402.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
															: 0) == 1)
							&& (entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
						{
							ItemStack _setstack = (entity instanceof Player _plr414 && _plr414.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal416 ? _mal416.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_cont.getSlots().get(17).set(_setstack);
							(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
						}
					}
					// Uses up every input in slots 0–7, including items without either
					// enchantment, which are not kept anywhere.
					if ((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(7).set(_setstack);
						}
						(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
					}
				}
				// Second window: score 2 not yet 1, progress 50 to 70 inclusive, each of slots 0–2
				// holding exactly 64 GUCAIYUANSHI, and slots 3–7 empty. A count of 63, or a stack
				// split across slots, does not match.
				if (!(1 == getEntityScore("中途加材料2", entity)) && 50 <= (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu && 70 >= (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu
						&& ((entity instanceof Player _plr470 && _plr470.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal472 ? _mal472.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& 64 == getAmountInGUISlot(entity, 0) && ((entity instanceof Player _plr479 && _plr479.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal481 ? _mal481.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& 64 == getAmountInGUISlot(entity, 1))
								&& ((entity instanceof Player _plr488 && _plr488.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal490 ? _mal490.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& 64 == getAmountInGUISlot(entity, 2))
								&& ((entity instanceof Player _plr497 && _plr497.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal499 ? _mal499.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& 0 == getAmountInGUISlot(entity, 3))
								&& ((entity instanceof Player _plr506 && _plr506.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal508 ? _mal508.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& 0 == getAmountInGUISlot(entity, 4))
								&& ((entity instanceof Player _plr515 && _plr515.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal517 ? _mal517.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& 0 == getAmountInGUISlot(entity, 5))
								&& ((entity instanceof Player _plr524 && _plr524.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal526 ? _mal526.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& 0 == getAmountInGUISlot(entity, 6))
								&& ((entity instanceof Player _plr533 && _plr533.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal535 ? _mal535.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& 0 == getAmountInGUISlot(entity, 7)) ? 1 : 0) == 1) {
					{
						// As with score 1, setting score 2 here comes before the deadline check at
						// progress 70 in the same call.
						Entity _ent = entity;
						Scoreboard _sbsc = _ent.level().getScoreboard();
						Objective _so = _sbsc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sbsc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clears all eight input slots, using up the 192 GUCAIYUANSHI (3 × 64).
					if ((entity instanceof Player _player ? _player.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _cont) {
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							_cont.getSlots().get(7).set(_setstack);
						}
						(entity instanceof Player _playerHasInv ? _playerHasInv.containerMenu : null).broadcastChanges();
					}
				}
				// Deadline for the first window: the first call where progress equals 40 without
				// score 1 fails the run. Progress would stay at 40 for several calls, but the
				// resets below stop this from firing more than once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(1 == getEntityScore("中途加材料1", entity))) {
					entity
							.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// Same penalty formula as the failed roll above: hunpo becomes zuida_hunpo
						// minus ten times zhuanshu.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;

						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns and clears slots 10–17 one at a time, copying each stack before its
					// slot is emptied; empty slots give empty copies.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							// The clear follows the copy, so each kept item ends up only in the
							// player's inventory or dropped near them.
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// Sends the slot changes once, after the loop.
						_player.containerMenu.broadcastChanges();
					}
					{
						// Writes 0 to the holder's score under objective 中途加材料, creating that
						// objective first when it is absent.
						Entity _ent = entity;
						Scoreboard _sbsc = _ent.level().getScoreboard();
						Objective _so = _sbsc.getObjective("中途加材料");
						if (_so == null)
							_so = _sbsc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run resets progress, GuFang and LianGu, so later calls do
						// nothing until a new run is started.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;

						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;

						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;

						_vars.markSyncDirty();
					}
				}
				// Deadline for the second window at progress 70; it is handled the same way as the
				// one at 40, checking score 2.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(1 == getEntityScore("中途加材料2", entity))) {
					entity
							.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;

						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Same return-and-clear loop over slots 10–17 as the first deadline.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// A single broadcast after all eight slots have changed.
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sbsc = _ent.level().getScoreboard();
						Objective _so = _sbsc.getObjective("中途加材料");
						if (_so == null)
							_so = _sbsc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sbsc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// As with the first deadline, progress, GuFang and LianGu are cleared
						// last, after the penalty and the item return.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;

						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;

						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;

						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when no objective has that name. Otherwise it reads through
	 * getOrCreatePlayerScore, which also adds an entry for a holder that has none, so the first
	 * read can add a 0 entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective objective = scoreboard.getObjective(score);
		if (objective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).get();
		return 0;
	}

	/**
	 * Returns the count in the given slot of the player's open MenuAccessor menu, or 0 for a
	 * non-player, another menu type or a null stack. An empty slot also gives 0, which the window
	 * checks use along with the air-item test.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			AbstractContainerMenu _menu = _plr.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _mal) {
				// get(sltid) needs the menu to have at least sltid + 1 slots; execute uses indices
				// up to 17.
				ItemStack stack = _mal.getSlots().get((sltid)).getItem();
				if (stack != null)
					return stack.getCount();
			}
		}
		return 0;
	}
}
