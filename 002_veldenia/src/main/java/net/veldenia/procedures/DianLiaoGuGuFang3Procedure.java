/*
 * Runs one step of a refinement run for GuFang 549, using the entity's PLAYER_VARIABLES
 * attachment, a scoreboard objective that works as a flag, and the slots of the player's open
 * MenuAccessor menu. While LianGu is true, each call applies LIAN_GU_ZHONG, counts up lg_ke, and
 * turns that count into LianGuJinDu progress. If a fixed set of materials is in slots 3–7 while
 * progress is between 50 and 70, the flag is set to 1 and enchanted inputs are copied into slots
 * 10–17. Reaching 70 without the flag ends the run with a penalty. Reaching 100 with the flag
 * rolls for success. Both endings clear progress, GuFang, LianGu and the flag, so the next run
 * starts from zero.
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
 * Has only static methods and no fields; all state lives in the player attachment, the level
 * scoreboard and the open menu.
 */
public class DianLiaoGuGuFang3Procedure {
	/**
	 * world is used only for registry lookups (the enchantments and the GENERIC damage type); all
	 * run state is read from and written back to entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Without an entity there is no attachment, scoreboard name or menu to work on, so the
		// call does nothing.
		if (entity == null)
			return;
		// LianGu is the on switch; both ending blocks set it to false, so after a run ends, later
		// calls stop here until something sets it again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with no ambient flag and no particles, and
			// is added only on the server; each call re-adds it while LianGu holds, whatever
			// GuFang is.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes up on every call while LianGu is true, including calls where GuFang
				// isn't 549; only the 549 branch below reads and resets it.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 549 is handled here; for any other GuFang the call ends after the effect
			// and the lg_ke increment.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 549) {
				// The threshold depends on lg_ke's declared type: as a floating-point value, 30 /
				// 20 = 1.5 passes at 30 increments; as an int, 30 / 20 truncates to 1, so 40
				// increments are needed (40 / 20 = 2).
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting the counter makes each progress point cost a fresh batch of
						// increments rather than firing on every later call.
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress moves by exactly 1 per threshold crossing, so the exact
						// comparisons with 70 and 100 below are reached, not skipped over.
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This check comes before the mid-run and 70 checks; setting progress back to 0
				// here keeps both of them from firing later in the same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With GuFang at 0, later calls skip the whole 549 branch even before
						// LianGu is read.
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Turning LianGu off here ends the run: later calls return after the check
						// at the top without adding the effect or counting lg_ke.
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// If the flag isn't 1 at progress 100, nothing else happens: the run ends with
					// no roll, no item and no penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 + liupai_liandao × 0.002 + LianGuChengGongLv ×
						// 0.01; e.g. liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 +
						// 0.05 = 0.95. Math.random() is in [0, 1), so a total of 1 or more always
						// succeeds.
						if (Math.random() < 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied only when its item carries the
							// veldenia:ben_ming_gu enchantment at a nonzero level; an unenchanted
							// slot 0 is left as it is. The enchantment lookup throws if that key
							// isn't registered.
							if ((entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								// broadcastChanges pushes the slot change to the client; each
								// block that writes slots ends with this call.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DIAN_LIAO_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The chat message goes out only on the server side, so it appears
							// once and not again from a client-side call.
							if (entity instanceof Player _plr && !_plr.level().isClientSide())
								_plr.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the next
								// run's success chance by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Setting the flag back to 0 lets the mid-run material step
								// trigger again in the next run; the objective is created first if
								// missing, so the write always has a target.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success the stacks set aside in slots 10–17 are used up; they
								// are emptied, not given back.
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
							if (entity instanceof Player _player) {
								// On a failed roll, each of slots 10–17 is copied with its current
								// count and handed to the player, in slot order, before the slots
								// are emptied below.
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count is set from the same slot the copy came from, so the
								// player gets back the full stack that was set aside.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying comes after every stack has been handed out, so each
							// set-aside stack goes back exactly once and doesn't also stay in the
							// menu.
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
							// Damage is zhuanshu × 10 from the GENERIC type; e.g. zhuanshu 3 deals
							// 30. For a non-player entity the slot returns above are skipped, but
							// the damage still applies.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value: with zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70
								// whatever it was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _plr && !_plr.level().isClientSide())
								_plr.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is cleared on failure as well, so neither outcome
								// carries the mid-run mark into the next run.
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
				// Materials added mid-refinement: marks the score and moves enchanted items into the result slots
				if (getEntityScore("中途加材料", entity) != 1
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 30
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GU_CAI_LEI_JI_MU.get()
						&& getAmountInGUISlot(entity, 4) == 5
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) {
					{
						// The score is set to 1 first, so this block runs once per run; the next
						// call fails its score != 1 test. It also runs before the ==70 check
						// below, so materials added at exactly progress 70 still prevent that
						// failure. The trigger needs exactly 30 and exactly 5 items in slots 3 and
						// 4, with slots 5 to 7 empty.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 2 to 7 are checked one by one; an item with a nonzero level of either
					// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is copied to the slot
					// 10 higher (2→12 … 7→17). Those are the slots the ending blocks later use up
					// or return.
					if (((entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (entity instanceof Player _playerSlotGUI
									&& _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// The copy keeps the source slot's full count, so the whole stack moves
						// and not just one item.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_menu.getSlots().get(12).set(_setstack);
						// Slot 2 is outside the clearing block below, so only this line empties
						// it, and only after its stack has been copied to slot 12.
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
					if (((entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (entity instanceof Player _playerSlotGUI
									&& _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 3 isn't emptied here; the clearing block below empties slots 3–7
						// whether or not their items were copied.
						ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (entity instanceof Player _playerSlotGUI
									&& _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (entity instanceof Player _playerSlotGUI
									&& _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (entity instanceof Player _playerSlotGUI
									&& _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 || (entity instanceof Player _playerSlotGUI
									&& _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUI && _playerSlotGUI.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _playerSlotGUI.containerMenu).getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 3–7 are cleared here; slot 2 is cleared above only when its item was
					// moved to slot 12.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Exact equality with 70 means the penalty can fire only on the call where
				// progress becomes 70. The flag test here sees any change the mid-run block made
				// earlier in this same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The penalty uses the same damage and hunpo rule as the failed roll at 100.
					// The stacks kept in slots 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _plr && !_plr.level().isClientSide())
						_plr.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10–17 is handed back and then emptied in the same loop pass,
					// so no stack is given twice.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy separates the handed-out stack from the slot's own stack,
							// which is replaced by EMPTY on the next line.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is reset even though it wasn't 1, which makes sure it exists
						// and reads 0 for the next run.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress is reset after the penalty and the returns, so the ==70 test
						// can't pass again before a new run builds progress back up.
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
						// As at the 100 ending, clearing LianGu stops later calls at the check at
						// the top.
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective by its scoreboard name. A missing objective
	 * reads as 0, the same as the cleared flag, so a fresh world acts as if no materials were
	 * added.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry for this holder when none exists, so reading a
		// score can also create one.
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Gives the item count in slot sltid of the player's open MenuAccessor menu; any other entity
	 * or menu type gives 0, and so does a null stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack itemstack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (!(itemstack == null)) {
				// An empty stack reports a count of 0 here, which is what the material check
				// relies on for slots 5–7.
				return itemstack.getCount();
			}
		}
		return 0;
	}
}
