/*
 * Runs one step of a timed crafting process for a player who has a slot menu open. The shared
 * state is per-player attachment fields plus two scoreboard objectives. While LianGu is set, each
 * call adds 1 to lg_ke. When GuFang is 529, enough lg_ke turns into one step of LianGuJinDu, and
 * the value of LianGuJinDu decides what happens next. In two progress windows the player must
 * place an exact set of stacks in menu slots 0-7; these are consumed and mark an objective, and
 * missing the end of a window fails the run. At 100 a random roll either puts one item in slot 9
 * or fails, dealing damage, setting hunpo and handing back the stacks kept in slots 10-17.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no fields, so all state between calls lives in the player's
 * attachment data and on the level's scoreboard.
 */
public class FuZheGu5GuFang2Procedure {
	/**
	 * Progress needs repeated calls: one call adds exactly 1 to lg_ke, so LianGuJinDu rises by at
	 * most one per call. world supplies the generic damage type and the enchantment registry. All
	 * slot logic needs entity to be a Player whose open menu implements MenuAccessor; otherwise
	 * slot reads give empty stacks with count 0 and slot writes are skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any state is read or written.
		if (entity == null)
			return;
		// Nothing below runs while LianGu is false. Each ending branch further down sets it false
		// together with GuFang and LianGuJinDu, which is how a run stops.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is reapplied on every call, so it stays only while
			// calls keep arriving. It is added only on the server side, with ambient and particle
			// display both off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu holds, even when GuFang is not 529. It is
				// set back to 0 only when it turns into a LianGuJinDu step.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 529 leads to the stage, roll and failure logic; any other value just
			// lets lg_ke keep growing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 529) {
				// The step fires once lg_ke divided by 20 reaches 1.5. For a floating-point field
				// that is lg_ke 30. For an integer field the division truncates (30 / 20 gives 1),
				// so the test first passes at 40. Each pass adds exactly one step, so reaching 100
				// takes 100 such spans.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Exactly 100 ends the run. The state is cleared before the scoreboard check, so
				// when a stage objective is not 1 the run still ends here, with no item made and
				// slots 10-17 left as they are. Because LianGuJinDu is now 0, none of the window
				// or failure checks later in this call can match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both stage objectives must read exactly 1, which happens only when both
					// material stages below were completed during this run.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
						// The chance is 0.2, plus 0.00025 per liupai_liandao point, plus 0.01 per
						// LianGuChengGongLv point. For example, liupai_liandao 400 and
						// LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4. A sum of 1 or more
						// makes the test always pass, since Math.random() is below 1.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
								// The new stack is forced to a count of 1, so each successful roll
								// yields exactly one item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.FUZHEGU_5.get()).copy();
								_setstack.setCount(1);
								if (_mz.getSlots().get(9).getItem().isEmpty())
									_mz.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only when running on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// On this branch liupai_liandao rises by 20, which adds 20 *
								// 0.00025 = 0.005 to the chance of later rolls.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both stage objectives go back to 0, so the next run must pass
								// both material stages again. Each objective is created first if
								// it does not exist yet.
								Entity _sc = entity;
								Scoreboard _scoreboard = _sc.level().getScoreboard();
								Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_sobj == null)
									_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(0);
							}
							{
								Entity _sc = entity;
								Scoreboard _scoreboard = _sc.level().getScoreboard();
								Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_sobj == null)
									_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(0);
							}
							// On this branch the stacks kept in slots 10-17 are cleared, not
							// handed back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
								_mz.getSlots().get(10).set(ItemStack.EMPTY);
								_mz.getSlots().get(11).set(ItemStack.EMPTY);
								_mz.getSlots().get(12).set(ItemStack.EMPTY);
								_mz.getSlots().get(13).set(ItemStack.EMPTY);
								_mz.getSlots().get(14).set(ItemStack.EMPTY);
								_mz.getSlots().get(15).set(ItemStack.EMPTY);
								_mz.getSlots().get(16).set(ItemStack.EMPTY);
								_mz.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On this branch each kept stack in slots 10-17 is handed back before
							// the slots are cleared. The copy keeps the item and takes its count
							// from getAmountInGUISlot. With no MenuAccessor menu open the copy is
							// an empty stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The clearing has to come after the eight hand-backs above; clearing
							// first would give the player copies of empty slots.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
								_mz.getSlots().get(10).set(ItemStack.EMPTY);
								_mz.getSlots().get(11).set(ItemStack.EMPTY);
								_mz.getSlots().get(12).set(ItemStack.EMPTY);
								_mz.getSlots().get(13).set(ItemStack.EMPTY);
								_mz.getSlots().get(14).set(ItemStack.EMPTY);
								_mz.getSlots().get(15).set(ItemStack.EMPTY);
								_mz.getSlots().get(16).set(ItemStack.EMPTY);
								_mz.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu * 1000; for example, zhuanshu 2 gives
							// 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced: it becomes zuida_hunpo minus
								// 10 per zhuanshu. For example, zuida_hunpo 100 with zhuanshu 2
								// sets it to 80 whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The stage objectives are reset here as well, so a failed roll
								// also requires both stages again next run.
								Entity _sc = entity;
								Scoreboard _scoreboard = _sc.level().getScoreboard();
								Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_sobj == null)
									_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(0);
							}
							{
								Entity _sc = entity;
								Scoreboard _scoreboard = _sc.level().getScoreboard();
								Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_sobj == null)
									_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(0);
							}
						}
					}
				}
				// First material stage. It can match while the first objective is not 1 and
				// LianGuJinDu is between 20 and 40 inclusive. Slots 0-2 must be empty, and slots
				// 3-7 must hold exactly the named item with counts 5, 64, 10, 10 and 5. A slot
				// with the right item but 4 or 63 of it does not match. Without a MenuAccessor
				// menu, slot 3 reads as an empty stack, so the test fails.
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 0) == 0)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get()
										&& getAmountInGUISlot(entity, 3) == 5)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem()
										&& getAmountInGUISlot(entity, 4) == 64)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_YA_4.get()
										&& getAmountInGUISlot(entity, 5) == 10)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_DU_4.get()
										&& getAmountInGUISlot(entity, 6) == 10)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_DU_5.get()
										&& getAmountInGUISlot(entity, 7) == 5))) {
					{
						// Setting the first objective to 1 stops this stage from matching again in
						// the same run. It also lets the failure check at exactly 40 and the roll
						// at 100 see the stage as done.
						Entity _sc = entity;
						Scoreboard _scoreboard = _sc.level().getScoreboard();
						Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_sobj == null)
							_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(1);
					}
					// Slots 3-7 each get this same test. A stack with a nonzero level of either
					// enchantment, looked up by its key, is copied into the slot ten higher (3 to
					// 13 through 7 to 17). getOrThrow throws when an enchantment key is not in the
					// registry, which ends the call partway.
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(3).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1 : 0) == 1) {
						// The copy replaces whatever the target slot holds and keeps the full
						// count of the source slot, for example 5 for slot 3.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_mz.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(4).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_mz.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(5).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_mz.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(6).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_mz.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz ? _mz.getSlots().get(7).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
							ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_mz.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The materials are consumed only after the copies above; clearing first would
					// leave nothing to copy into slots 13-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
						_mz.getSlots().get(0).set(ItemStack.EMPTY);
						_mz.getSlots().get(1).set(ItemStack.EMPTY);
						_mz.getSlots().get(2).set(ItemStack.EMPTY);
						_mz.getSlots().get(3).set(ItemStack.EMPTY);
						_mz.getSlots().get(4).set(ItemStack.EMPTY);
						_mz.getSlots().get(5).set(ItemStack.EMPTY);
						_mz.getSlots().get(6).set(ItemStack.EMPTY);
						_mz.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second material stage. It can match while the second objective is not 1 and
				// LianGuJinDu is between 50 and 70 inclusive. Slots 0-2 must each hold exactly 64
				// of the named block item, and slots 3-7 must be empty. No enchanted stacks are
				// kept from this stage.
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
										&& getAmountInGUISlot(entity, 0) == 64)
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem()
										&& getAmountInGUISlot(entity, 1) == 64)
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()
										&& getAmountInGUISlot(entity, 2) == 64)
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz2 ? _mz2.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Marks the second stage as done. This stops it from matching again and is
						// read by the check at exactly 70 and by the roll at 100.
						Entity _sc = entity;
						Scoreboard _scoreboard = _sc.level().getScoreboard();
						Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_sobj == null)
							_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(1);
					}
					// All eight input slots are emptied, consuming the three stacks of 64.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
						_mz.getSlots().get(0).set(ItemStack.EMPTY);
						_mz.getSlots().get(1).set(ItemStack.EMPTY);
						_mz.getSlots().get(2).set(ItemStack.EMPTY);
						_mz.getSlots().get(3).set(ItemStack.EMPTY);
						_mz.getSlots().get(4).set(ItemStack.EMPTY);
						_mz.getSlots().get(5).set(ItemStack.EMPTY);
						_mz.getSlots().get(6).set(ItemStack.EMPTY);
						_mz.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// At exactly 40 the first window closes, and a run whose first objective is not 1
				// fails here. The stage check above runs earlier in the same call, so materials
				// that match on the very call that reaches 40 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1)) {
					// This failure deals zhuanshu * 10, a hundredth of the failed-roll damage;
					// zhuanshu 2 gives 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each kept stack in slots 10-17 is copied with its own count, handed back,
					// then its slot is emptied. Slot 9 is not touched.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets this objective's score to 0 for the entity, creating the
						// objective first if missing.
						Entity _sc = entity;
						Scoreboard _scoreboard = _sc.level().getScoreboard();
						Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_sobj == null)
							_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing LianGu and GuFang stops all further calls from doing anything
						// until a new refinement is set up. The stacks kept in slots 10-17 go
						// back to the player.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same failure path as at 40, for the second window closing at exactly 70
				// without the second objective set.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1)) {
					// Damage is again zhuanshu * 10.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10-17 one by one, then syncs the menu once after the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets this objective's score to 0, creating the objective first if
						// missing.
						Entity _sc = entity;
						Scoreboard _scoreboard = _sc.level().getScoreboard();
						Objective _sobj = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_sobj == null)
							_sobj = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sc.getScoreboardName()), _sobj).set(0);
					}
					{
						// Clearing these ends the run, and later calls do nothing until LianGu is
						// set again.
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
	 * An unset stage therefore reads as 0, and only a stored value of exactly 1 counts as done.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		// The score is keyed by the entity's scoreboard name. If the objective exists but has no
		// entry for that name, getOrCreatePlayerScore adds one, so a read can create an entry.
		Objective _sobj = _scoreboard.getObjective(score);
		if (_sobj != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sobj).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a player, when the open menu does not implement MenuAccessor, or when the
	 * slot's stack is null.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mz) {
			ItemStack stk = _mz.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// The 0 fallback is what makes the exact-empty checks on slots pass when there is nothing
		// to read.
		return 0;
	}
}
