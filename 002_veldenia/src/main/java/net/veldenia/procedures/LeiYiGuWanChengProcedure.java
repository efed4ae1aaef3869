/*
 * Runs one step of a timed refinement for a player on each call of execute. The step's state lives
 * in the player-variables attachment (LianGu, GuFang, lg_ke, LianGuJinDu) and in a per-player
 * scoreboard objective that records whether the mid-way materials were added. While LianGu is
 * true, every call renews a short effect and counts up lg_ke; when GuFang is 93, that counter
 * becomes progress steps. Between progress 50 and 70, a matching set of materials in menu slots
 * 3-7 sets the score to 1, and reaching 70 without it fails the refinement. At 100 the refinement
 * ends; if the score is 1, a random roll either puts a LEI_YI_GU in slot 9 or returns slots 10-17
 * to the player and penalises them.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members. Each call of execute performs a single step, so how fast a refinement
 * advances depends entirely on how often the caller invokes it.
 */
public class LeiYiGuWanChengProcedure {
	/**
	 * world supplies the damage-type and enchantment registries, and entity must carry
	 * PLAYER_VARIABLES. Items only move when entity is a Player whose open container is a
	 * MenuAccessor. Otherwise variables, damage and scores still change, but every slot read sees
	 * an empty stack and every slot write is skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below runs only while LianGu is true. The two reset blocks set it to false,
		// which makes later calls do nothing until LianGu is set true again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// Re-applied on each call with a 10-tick duration, amplifier 0, and neither the
			// ambient flag nor particles, so the effect stays only while calls keep arriving. It
			// is added on the logical server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			{
				// lg_ke rises by one on every call while LianGu is true, whatever GuFang holds. It
				// is only converted into progress inside the GuFang 93 branch.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the value 93 is handled here. With any other GuFang, progress never moves while
			// lg_ke keeps climbing.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) == 93) {
				// Turns the call counter into progress: once lg_ke / 20 reaches 1.5, lg_ke
				// restarts at 0 and LianGuJinDu rises by one, so each progress step costs a fixed
				// number of calls. The exact number depends on lg_ke's numeric type, since integer
				// division would round the quotient down before the comparison.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The test is for exactly 100, so it relies on progress rising by one at a time
				// from below. The reset runs first and unconditionally. If the score is not 1, the
				// refinement simply ends with no product and no penalty, and the later 50..70 and
				// 70 checks in this same call see progress 0 and do nothing.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means the materials check below accepted slots 3-7 earlier in
					// this refinement.
					if (getEntityScore(("\u4E2D\u9014\u52A0\u6750\u6599"), entity) == 1) {
						// The success chance is 0.7, plus 0.001 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 50 and 5 give 0.7 +
						// 0.05 + 0.05 = 0.8. Math.random() is always below 1, so a sum of 1 or
						// more always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// A fresh stack of one LEI_YI_GU, built anew on each success.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.LEI_YI_GU.get()).copy();
								_setstack.setCount(1);
								// Only an empty slot 9 is overwritten, so a stack already there is
								// never replaced.
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the changed slot contents to the client's view of the open
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							// Passing false sends the text to chat rather than the action bar; the
							// text is the escaped literal as given.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of every later roll by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Puts the score back to 0 so the next refinement has to add
								// materials again. If the objective is missing, it is first
								// created as an integer-rendered dummy objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score entry is keyed by the entity's scoreboard name, the
								// same key getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10-17 are emptied one by one without handing their contents
							// back, so any stacks kept there are used up on success.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed: return the kept materials to the player before clearing their slots
							if (entity instanceof Player) {
								// Copies slot 10's stack, with its count taken from
								// getAmountInGUISlot. That count is 0 when no MenuAccessor menu is
								// open, and the stack is then handed to the player as it stands.
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							// Clearing starts only after all eight returns, so every copy above
							// was taken while its slot still held the stack.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = ItemStack.EMPTY;
								_setstack.setCount(0);
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The damage is 10 times zhuanshu, of the generic damage type; for
							// example, zhuanshu 2 deals 20. It is applied after slots 10-17 are
							// emptied.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced. It becomes zuida_hunpo minus
								// 10 times zhuanshu whatever it held before, so zuida_hunpo 100
								// and zhuanshu 2 give 80.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
										* 10;
								_vars.markSyncDirty();
							}
							// Same chat delivery as the success message, with a different escaped
							// literal.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clears the score to 0 on failure too, creating the objective
								// first if needed, so a new refinement starts without the mid-way
								// flag.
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
				// Evaluated on every call while the score is not 1, and after the completion
				// block, so the materials can go in on any call whose progress lies from 50 to 70
				// inclusive. Every slot from 3 to 7 must hold exactly the listed item and exactly
				// the listed count (50, 64, 1, 1, 50). A single extra or missing item in any slot
				// rejects the whole set.
				if (!(getEntityScore(("\u4E2D\u9014\u52A0\u6750\u6599"), entity) == 1)) {
					// Materials added mid-refinement (progress 50..70); enchanted ones are kept in slots 13-17
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 3) == 50))
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.QIANLANGWANGROU.get()) && (getAmountInGUISlot(entity, 4) == 64))
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()) && (getAmountInGUISlot(entity, 5) == 1))
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.QQIANSHOUWANGLANGPI.get()) && (getAmountInGUISlot(entity, 6) == 1))
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 7) == 50))) {
						{
							// The score is set to 1 before any item moves. That limits this branch
							// to once per refinement, and it also turns off the progress-70
							// failure further down.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// Any earlier value in the entry is replaced by 1.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Input slots 3-7 map to kept slots 13-17 by adding 10. A stack carrying
						// either of the two named enchantments at any nonzero level is copied
						// whole into its target slot, overwriting what was there. Stacks with
						// neither enchantment are only cleared below and are therefore consumed.
						// getOrThrow throws if either enchantment key is absent from the registry.
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// The copy is taken before slots 3-7 are cleared below, so the
								// kept stack survives that reset; its count comes from
								// getAmountInGUISlot.
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same enchantment rule for slot 4, whose stack goes to slot 14.
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 5, kept in slot 15.
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 6, kept in slot 16.
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same rule for slot 7, kept in slot 17.
						if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
								|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are emptied whether or not a copy was kept, so the
						// materials leave slots 3-7 in every accepted case.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							_setstack.setCount(0);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							_setstack.setCount(0);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							_setstack.setCount(0);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							_setstack.setCount(0);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
							ItemStack _setstack = ItemStack.EMPTY;
							_setstack.setCount(0);
							((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Runs after the materials check within the same call. If the materials are added
				// exactly at progress 70, the score is set first and this failure is avoided.
				// Without them, reaching 70 ends the refinement before the roll at 100 is ever
				// made.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore(("\u4E2D\u9014\u52A0\u6750\u6599"), entity) == 1)) {
					// The penalty is the same as a failed roll: damage of 10 times zhuanshu, and
					// hunpo set to zuida_hunpo minus 10 times zhuanshu. As with a failed roll,
					// the stacks kept in slots 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						// Same overwrite as in the failed roll: zuida_hunpo minus 10 times
						// zhuanshu.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// This loop copies each slot's stack as it stands, hands it over, and empties
					// that slot right away. It works one slot at a time, from 10 through 17, and
					// broadcasts once after the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score to 0, creating the objective if it is missing, so the
						// next refinement again needs the mid-way materials.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the refinement, so later calls skip everything above until LianGu
						// is set true again. Progress 0 also keeps this 70 check from firing a
						// second time.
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
	 * Reads the entity's value in the named objective, keyed by its scoreboard name. Returns 0
	 * when the objective does not exist, without creating it. The value is held as a double and
	 * cast back to int.
	 */
	private static int getEntityScore(String score, Entity entity) {
		double retval = 0;
		{
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective(score);
			// When the objective exists, getOrCreatePlayerScore adds an entry for the entity if it
			// has none.
			if (_so != null)
				retval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return (int) retval;
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when entity is not a Player, the
	 * open container is not a MenuAccessor, or the slot is empty. sltid indexes the menu's slot
	 * list directly, with no range check here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		int amount = 0;
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (!_stk.isEmpty())
				amount = _stk.getCount();
		}
		return amount;
	}
}
