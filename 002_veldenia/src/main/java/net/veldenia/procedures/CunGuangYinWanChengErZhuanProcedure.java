/*
 * Advances a per-player refinement each call while the player's LianGu flag is set. Every call
 * refreshes an effect and bumps the lg_ke counter; while GuFang is 35, enough counted calls turn
 * into one step of LianGuJinDu progress. Between progress 50 and 70 the menu can take midway
 * materials from slots 3 and 4, which sets a scoreboard flag and moves enchanted inputs from slots
 * 2 to 7 into holding slots 12 to 17. Progress 70 without the flag fails the run. Progress 100
 * with the flag rolls for success, which places CUN_GUANG_YIN_2, or for failure, which returns the
 * held items. State is shared between calls through the player data attachment (marked for sync),
 * one scoreboard score and the open menu's slots.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own: all progress lives in the player attachment, the scoreboard and the
 * open container menu, so repeated calls to execute carry the process forward.
 */
public class CunGuangYinWanChengErZhuanProcedure {
	/**
	 * Does nothing for a null entity or when LianGu is false. Inside the GuFang check it runs
	 * three phases in a fixed order on each call: the completion check at 100, then the
	 * midway-material window, then the failure check at 70.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every other step, including the effect and the counter, depends on this flag. The two
		// end branches clear it, which stops later calls from doing anything until it is set
		// again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies a 10-tick effect at amplifier 0, with ambient and particles both off. Only
			// the server side applies it, so repeated calls keep renewing a short effect instead
			// of stacking a long one.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call while LianGu is set, even when GuFang is not
				// 35, so the counter keeps running outside the GuFang branch.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 35 is handled here. For any other value the counter still rises, but
			// progress, midway materials and both outcomes are skipped.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 35) {
				// Once lg_ke divided by 20 reaches 1.5, the counter goes back to 0 and LianGuJinDu
				// rises by exactly one. Progress therefore moves in single steps, which is what
				// lets the equality checks against 70 and 100 below catch it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion resets progress, GuFang and LianGu before choosing an outcome.
				// Because LianGuJinDu is then 0, the midway window (50 to 70) and the check at 70
				// further down cannot also fire in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The outcome runs only when the scoreboard score is 1. With any other score,
					// reaching 100 only performs the reset above, with no item, message or damage.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance example: with liupai_liandao 50 and LianGuChengGongLv 5,
						// the bound is 0.8 + 0.1 + 0.05 = 0.95, so Math.random() succeeds 95% of
						// the time. Once the sum reaches 1, success is certain because
						// Math.random() stays below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Looks up the ben_ming_gu enchantment by key; lookupOrThrow and
							// getOrThrow throw if the registry or the enchantment is missing. Slot
							// 0 is emptied only when its item carries that enchantment; otherwise
							// slot 0 is left as it is.
							if ((((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)) {
								{
									// Resolves the player again here so the slot clear and
									// broadcastChanges act on the same open menu that the
									// enchantment check read.
									Player _player = entity instanceof Player _plr ? _plr : null;
									if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
										_ext.getSlots().get(0).set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
								;
							}
							if (entity instanceof Player _plrSlt && _plrSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_2.get()).copy();
								// Exactly one product item is made per successful run, whatever
								// count the new stack starts with.
								_setstack.setCount(1);
								if (_ext.getSlots().get(9).getItem().isEmpty())
									_ext.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_plrSlt, _setstack);
								_plrSlt.containerMenu.broadcastChanges();
							}
							// The isClientSide guard sends the message from the server only; the
							// false argument puts it in chat rather than in the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the chance
								// in later runs by 2 × 0.002 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							// Sets this player's score on the named objective to 0, and creates
							// the objective first as a dummy integer objective if it does not
							// exist. A later run must therefore accept the midway materials again
							// before it can complete.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							// On success the held items in slots 10 to 17 are used up: they are
							// cleared without being returned.
							if (entity instanceof Player _plrSlt && _plrSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								_ext.getSlots().get(10).set(ItemStack.EMPTY);
								_ext.getSlots().get(11).set(ItemStack.EMPTY);
								_ext.getSlots().get(12).set(ItemStack.EMPTY);
								_ext.getSlots().get(13).set(ItemStack.EMPTY);
								_ext.getSlots().get(14).set(ItemStack.EMPTY);
								_ext.getSlots().get(15).set(ItemStack.EMPTY);
								_ext.getSlots().get(16).set(ItemStack.EMPTY);
								_ext.getSlots().get(17).set(ItemStack.EMPTY);
								_plrSlt.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, return the preserved materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Copies the held stack and sets its count to the slot's current
								// count, so the returned stack equals what the slot holds.
								// giveItemToPlayer puts it in the inventory, and any part that
								// does not fit is dropped at the player.
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							if (entity instanceof Player _player) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							if (entity instanceof Player _player) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							if (entity instanceof Player _player) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							if (entity instanceof Player _player) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							if (entity instanceof Player _player) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							if (entity instanceof Player _player) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							if (entity instanceof Player _player) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setTo);
							}
							// The holding slots are emptied only after all eight have been handed
							// back. Without this step the same items would stay in the menu while
							// also sitting in the inventory.
							if (entity instanceof Player _plrSlt && _plrSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								_ext.getSlots().get(10).set(ItemStack.EMPTY);
								_ext.getSlots().get(11).set(ItemStack.EMPTY);
								_ext.getSlots().get(12).set(ItemStack.EMPTY);
								_ext.getSlots().get(13).set(ItemStack.EMPTY);
								_ext.getSlots().get(14).set(ItemStack.EMPTY);
								_ext.getSlots().get(15).set(ItemStack.EMPTY);
								_ext.getSlots().get(16).set(ItemStack.EMPTY);
								_ext.getSlots().get(17).set(ItemStack.EMPTY);
								_plrSlt.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu. For example, zhuanshu 3 deals 3
							// × 10 = 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: with zuida_hunpo 100 and zhuanshu 3
								// it becomes 100 − 30 = 70, whatever its value was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// Failure also clears the score to 0, creating the objective if
							// needed, so the next run starts without midway materials.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
					}
				}
				// Materials added between progress 50 and 70; enchanted items in slots 2-7 are kept in slots 12-17
				if (!(getEntityScore("中途加材料", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 20 && ((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.CLOCK
										&& getAmountInGUISlot(entity, 4) == 1))) {
					// Setting the score to 1 is what unlocks the outcome at 100 and prevents the
					// failure at 70. It also closes this window, because the block's own condition
					// requires the score not to be 1, so the materials are taken only once per
					// run.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					if (_so == null)
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					// A slot-2 item qualifies when it has a nonzero level of either ben_ming_gu or
					// lian_gu_shi_bao_liu. Both lookups throw if the enchantment is not
					// registered.
					if (((((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							|| (((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)) {
						{
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								// Slot 2 is moved into slot 12, so an enchanted item there
								// leaves slot 2 and appears only in slot 12.
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
								// The copy gets the same count as slot 2 holds, so the whole stack
								// moves into slot 12 and nothing is split.
								_setTo.setCount(getAmountInGUISlot(entity, 2));
								_ext.getSlots().get(12).set(_setTo);
								_ext.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						;
					}
					// Slot 3 can only hold GUCAIYUANSHI here, as the window condition requires, so
					// this copies an enchanted stack of that material into slot 13.
					if (((((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							|| (((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)) {
						{
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 3));
								// Slot 3 is not cleared in this block. The clear after these
								// checks empties it, so an enchanted stack ends up only in slot
								// 13.
								_ext.getSlots().get(13).set(_setTo);
								_player.containerMenu.broadcastChanges();
							}
						}
						;
					}
					// The same check for slot 4, which the window condition requires to hold a
					// single clock.
					if (((((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							|| (((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)) {
						{
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 4));
								// The copy goes to slot 14, and the later clear empties slot 4. An
								// enchanted clock therefore survives only in the holding slot.
								_ext.getSlots().get(14).set(_setTo);
								_player.containerMenu.broadcastChanges();
							}
						}
						;
					}
					// Slots 5, 6 and 7 are checked the same way against the two enchantments. Each
					// enchanted stack is moved into the slot numbered 10 higher and its source
					// slot is emptied.
					if (((((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							|| (((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)) {
						{
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								// The copy keeps the full count of slot 5 before that slot is
								// cleared, so the stack in slot 15 replaces whatever slot 15 held.
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 5));
								_ext.getSlots().get(15).set(_setTo);
								_ext.getSlots().get(5).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						;
					}
					// Slot 6 maps to slot 16 under the same two-enchantment test.
					if (((((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							|| (((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)) {
						{
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								// The copy is made and counted before slot 6 is emptied; doing
								// these in the other order would copy an empty stack.
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 6));
								_ext.getSlots().get(16).set(_setTo);
								_ext.getSlots().get(6).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						;
					}
					// Slot 7 maps to slot 17, the last holding slot, which is also where the
					// failure paths stop returning items.
					if (((((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
							|| (((entity instanceof Player _plrCldHasItem ? _plrCldHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0)) {
						{
							Player _player = entity instanceof Player _plr ? _plr : null;
							if (_player != null && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
								// Reads slot 7 through a second menu pattern check and writes
								// through _ext. Both refer to the player's current containerMenu.
								ItemStack _setTo = (entity instanceof Player _plrCldItemSt0 && _plrCldItemSt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setTo.setCount(getAmountInGUISlot(entity, 7));
								_ext.getSlots().get(17).set(_setTo);
								_ext.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						;
					}
					// Only the midway materials in slots 3 and 4 are used up. Slots 2 and 5 to 7
					// keep any items that were not moved above.
					if (entity instanceof Player _plrSlt && _plrSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ext) {
						_ext.getSlots().get(3).set(ItemStack.EMPTY);
						_ext.getSlots().get(4).set(ItemStack.EMPTY);
						_plrSlt.containerMenu.broadcastChanges();
					}
				}
				// Reaching progress 70 without adding the midway materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// Same penalty as a failed roll: zhuanshu × 10 generic damage, for example 20
					// for zhuanshu 2.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the other failure path, hunpo becomes zuida_hunpo minus zhuanshu ×
						// 10 rather than being lowered from its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns held items only when the open menu is this mod's menu type. If the
					// player has another menu open, slots 10 to 17 are neither returned nor
					// cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Walks slots 10 to 17 inclusive, eight slots in all. Each slot's stack is
						// copied and given to the player before that slot is emptied, so nothing
						// is lost or duplicated.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					if (_so == null)
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// Clears the score to 0, creating the objective if absent. That matches the
					// reset after a roll, so a new run starts from the same scoreboard state.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					{
						// Ends the run exactly as completion does: progress 0, GuFang 0, LianGu
						// false, then marked for sync.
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
	 * Returns the entity's score on the named objective, or 0 when that objective does not exist.
	 * A missing objective therefore counts as the materials not having been added.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for this scoreboard name if none exists, so the
			// first read for a player yields 0.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Counts the items in one slot of the player's open menu. Returns 0 when the entity is not a
	 * player or the open menu is not this mod's menu type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// Returns 0 for a null stack as well; an empty stack reports its own count.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
