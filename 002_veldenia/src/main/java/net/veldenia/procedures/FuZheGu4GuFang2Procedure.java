/*
 * Runs one step of a timed crafting run for a player whose LianGu flag is set and whose GuFang
 * equals 523, and is meant to be called again and again. Each call renews a short effect and bumps
 * the lg_ke counter, and every thirtieth call turns that counter into one point of LianGuJinDu
 * progress. Between progress 20 and 40, and again between 50 and 70, the player must put an exact
 * set of materials in menu slots 0-7; doing so sets a per-player scoreboard score and clears those
 * slots. Missing a window when progress reaches 40 or 70 aborts the run with damage and gives back
 * slots 10-17. At progress 100 a random roll chooses between placing the product item and a
 * damaging refund; the shared state is the player variables, scoreboard scores and the open menu's
 * slots, read through the two private helpers.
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
 * Holds only static members and no instance state, so all crafting state lives in the entity's
 * attached data, the scoreboard and the open menu.
 */
public class FuZheGu4GuFang2Procedure {
	/**
	 * Each call moves the run forward by at most one step, and a null entity is ignored. The world
	 * parameter serves only the damage-type and enchantment registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing runs unless LianGu is set; every end-of-run branch clears it, so a finished or
		// aborted run stops on the next call.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies the effect for 10 ticks with amplifier 0 and with both ambient and visible
			// set to false, on the server only; each call renews it, so it lasts only while calls
			// keep coming.
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.level().isClientSide() == false)) {
				_livEnt1.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke goes up on every call with LianGu set, even when GuFang selects another
				// recipe; markSyncDirty flags the attached data for syncing after the write.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// 523 is the GuFang value this procedure handles; any other value leaves only the
			// effect and the counter update above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 523.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30, so progress rises by exactly 1 on every
				// thirtieth call. Starting from lg_ke 0, calls 1-29 only count up, and call 30
				// resets it to 0 and adds 1, so progress 100 takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact double comparison holds because LianGuJinDu starts at 0.0 and only
				// moves in whole 1.0 steps or resets to 0.0. It therefore passes through 100.0
				// exactly.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// The run's state is cleared before the outcome is decided. Whichever
						// branch follows, the next call skips everything under the LianGu check,
						// and the window checks below do nothing in this call because progress is
						// now 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both named scores must equal 1 for either outcome to run. If either differs,
					// the reset above still ends the run, but no product, refund, damage or
					// message follows.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. With liupai_liandao 200 and
						// LianGuChengGongLv 10 that is 0.4 + 0.1 + 0.1 = 0.6. Once the sum reaches
						// 1 the roll always succeeds, because Math.random() is below 1.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. If the menu is not open, the success
							// path still runs but no item is placed.
							if (entity instanceof Player _playerHasItem9 && _playerHasItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.FUZHEGU_4.get())).copy();
								_setstack.setCount(1);
								if (_moddedMenuAccessor.getSlots().get(9).getItem().isEmpty())
									_moddedMenuAccessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_playerHasItem9, _setstack);
								// broadcastChanges sends the changed slot contents to the client,
								// so the open screen shows the product.
								_playerHasItem9.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side, so a client-side call
							// adds no chat line.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 8, which adds 8 × 0.0005 =
								// 0.004 to the success chance of later runs.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8.0;
								_vars.markSyncDirty();
							}
							{
								// Both mid-addition scores go back to 0, so the next run must make
								// both additions again; the objective is created on demand if it
								// does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, which is the same key getEntityScore reads.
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
							// Slots 10-17 hold materials kept from the first addition. On success
							// they are used up by clearing them, and nothing is given back.
							if (entity instanceof Player _playerHasItem20 && _playerHasItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								_moddedMenuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_playerHasItem20.containerMenu.broadcastChanges();
							}
						} else {
							// Refunds slots 10-17 one at a time: each block copies the slot's
							// stack, sets its count to the value getAmountInGUISlot reads, and
							// gives it to the player. With no modded menu open, the copied stack
							// is empty and its count is set to 0.
							if (entity instanceof Player _playerRetVal4) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(10).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal4, _setstack);
							}
							if (entity instanceof Player _playerRetVal6) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(11).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal6, _setstack);
							}
							if (entity instanceof Player _playerRetVal8) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(12).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal8, _setstack);
							}
							if (entity instanceof Player _playerRetVal10) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(13).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal10, _setstack);
							}
							if (entity instanceof Player _playerRetVal12) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(14).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal12, _setstack);
							}
							if (entity instanceof Player _playerRetVal14) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(15).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal14, _setstack);
							}
							if (entity instanceof Player _playerRetVal16) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(16).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal16, _setstack);
							}
							if (entity instanceof Player _playerRetVal18) {
								ItemStack _retval = ItemStack.EMPTY;
								if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor)
									_retval = _moddedMenuAccessor.getSlots().get(17).getItem();
								ItemStack _setstack = _retval.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_playerRetVal18, _setstack);
							}
							// Clearing happens only after all eight refunds, so each refund above
							// still reads the original slot contents.
							if (entity instanceof Player _playerHasItem32 && _playerHasItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								_moddedMenuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_moddedMenuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_playerHasItem32.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu × 10 of the generic type; for zhuanshu 3
							// that is 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// × 10, whatever it held before. For example, zuida_hunpo 100 and
								// zhuanshu 3 give 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Same reset of both mid-addition scores as on success, so a new
								// run starts with neither addition recorded.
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
				// First mid-crafting addition: expected materials in slots 0-7 while progress is between 20 and 40
				if ((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1)
						? (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40))
								&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										? (getAmountInGUISlot(entity, 0) == 0) : false)
						: false) {
					// Each slot must match both item and exact count: slot 4 needs exactly 30, so
					// 29 or 31 fails the whole check and nothing is taken. Slots 1 and 2 must be
					// empty. With no modded menu open, each item lookup gives an empty stack and
					// each count gives 0, so the slots that need items fail.
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 1) == 0
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 2) == 0
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_DU_4.get()
							&& getAmountInGUISlot(entity, 3) == 5
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem()
							&& getAmountInGUISlot(entity, 4) == 30
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_3.get()
							&& getAmountInGUISlot(entity, 5) == 10
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_DU_3.get()
							&& getAmountInGUISlot(entity, 6) == 10
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_3.get()
							&& getAmountInGUISlot(entity, 7) == 10) {
						{
							// Setting the score to 1 records the addition. That blocks this check
							// on later calls and keeps the progress-40 abort from firing.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are kept by copying them into the matching output slot
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							// A kept material moves from input slot n to slot n + 10, here from 3
							// to 13, with its count read again from the slot. Slots 0-2 get no
							// such copy because they must be empty.
							if (entity instanceof Player _playerHasItem82 && _playerHasItem82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								// The copy carries the stack's enchantments and other data, so the
								// kept material stays enchanted in its new slot.
								ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenuAccessor) ? _slotMenuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_moddedMenuAccessor.getSlots().get(13).set(_setstack);
								_playerHasItem82.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _playerHasItem90 && _playerHasItem90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenuAccessor) ? _slotMenuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_moddedMenuAccessor.getSlots().get(14).set(_setstack);
								_playerHasItem90.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _playerHasItem98 && _playerHasItem98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenuAccessor) ? _slotMenuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_moddedMenuAccessor.getSlots().get(15).set(_setstack);
								_playerHasItem98.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _playerHasItem106 && _playerHasItem106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenuAccessor) ? _slotMenuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_moddedMenuAccessor.getSlots().get(16).set(_setstack);
								_playerHasItem106.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _playerHasItem114 && _playerHasItem114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotMenuAccessor) ? _slotMenuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_moddedMenuAccessor.getSlots().get(17).set(_setstack);
								_playerHasItem114.containerMenu.broadcastChanges();
							}
						}
						// Inputs 0-7 are cleared after the copies, so unenchanted materials are
						// used up and enchanted ones survive only in slots 13-17.
						if (entity instanceof Player _playerHasItem116 && _playerHasItem116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
							_moddedMenuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							_playerHasItem116.containerMenu.broadcastChanges();
						}
					}
				}
				// Second mid-crafting addition: expected materials in slots 0-7 while progress is between 50 and 70
				if ((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1)
						? (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70))
								&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem())
										? (getAmountInGUISlot(entity, 0) == 15) : false)
						: false) {
					// Slots 1 and 2 need exactly 15 of their items and slots 3-7 must be empty.
					// This addition therefore carries nothing over, and nothing is copied to slots
					// 13-17.
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem()
							&& getAmountInGUISlot(entity, 1) == 15
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()
							&& getAmountInGUISlot(entity, 2) == 15
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0
							&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) ? _moddedMenuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0) {
						{
							// Score 1 here stops a second use of materials and disarms the
							// progress-70 abort.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// The inputs are cleared outright, since this addition keeps nothing.
						if (entity instanceof Player _playerHasItem136 && _playerHasItem136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
							_moddedMenuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
							_moddedMenuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
							_playerHasItem136.containerMenu.broadcastChanges();
						}
					}
				}
				// Progress stays at 40 for thirty calls, but the abort can fire only once, because
				// it clears LianGu and resets progress to 0. If the first addition was recorded,
				// those calls pass with no effect here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40.0) {
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
						// Same penalty as a failed roll at progress 100: zhuanshu × 10 generic
						// damage, and hunpo set to zuida_hunpo minus that amount.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// The loop refunds slots 10-17 using each stack's own count: it gives a
						// copy, then empties the slot. giveItemToPlayer is also called for empty
						// slots.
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
							// Ending the run clears LianGu, GuFang and progress, so later calls do
							// nothing until LianGu is set again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0.0;
							_vars.GuFang = 0.0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// Same abort as at progress 40, but for the second window: it fires once when
				// progress reaches 70 and the second score is not 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0) {
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10.0;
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
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 * When it exists, getOrCreatePlayerScore also adds an entry for the holder if none was there.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective objective = scoreboard.getObjective(score);
		if (objective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the open modded menu. It returns 0 when the entity
	 * is not a player or the open menu is not a MenuAccessor, and an empty slot also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moddedMenuAccessor) {
			ItemStack itemstack = _moddedMenuAccessor.getSlots().get(sltid).getItem();
			if (itemstack != null) {
				return itemstack.getCount();
			}
		}
		return 0;
	}
}
