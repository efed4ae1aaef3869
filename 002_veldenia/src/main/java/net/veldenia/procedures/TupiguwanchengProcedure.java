/*
 * Runs one step of a per-player refining process each time execute is called, with its state kept
 * in the PLAYER_VARIABLES attachment and a scoreboard flag. While LianGu is set, each call
 * refreshes an effect and bumps the lg_ke counter; when GuFang is 296, enough counts turn into one
 * LianGuJinDu progress step. Between progress 50 and 70 the player must fill menu slots 3–7 with
 * exact stacks, which sets the flag and moves enchanted stacks into slots 10–17. Reaching 70
 * without the flag ends the run with a penalty, and reaching 100 with it rolls for success or
 * failure. getEntityScore and getAmountInGUISlot read the flag and slot counts, returning 0 when
 * their source is absent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class TupiguwanchengProcedure {
	/**
	 * Does nothing for a null entity or when LianGu is false. Every state change is written back
	 * through the same attachment instance, and each write block ends with markSyncDirty; new
	 * writes should follow that pattern. The steps run in a fixed order within one call: counter,
	 * progress step, completion at 100, material check, then the deadline check at 70.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applies a 10-tick effect at amplifier 0, with the ambient and visible flags both
			// false, and only on the server side. It is reapplied on every call while LianGu is
			// set, so it lapses within 10 ticks once the flag clears.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is set, whatever GuFang holds. Only the
				// branch below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below runs only when GuFang equals 296. For any other value, only the
			// effect and the counter above apply.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 296) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke to 0 makes each progress step need a fresh run of
						// counts, so progress rises by at most one per call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked straight after the increment, so the call that makes
				// progress 100 also finishes the run. Because the reset below sets progress to 0,
				// the range check and the check at 70 later in this same call both fail.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is cleared before the outcome is decided. When the flag is
						// not 1, the run simply ends, with no product, penalty or message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料", entity) == 1) {
						// success chance grows with refining path and success rate bonus
						if (Math.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The product is a single TUPIGU stack. It is only placed when the
								// open menu is a MenuAccessor, while the message and reward below
								// apply either way.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.TUPIGU.get()).copy();
								_setstack.setCount(1);
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the changed slot contents of the open
								// menu to the client.
								_player.containerMenu.broadcastChanges();
							}
							// The boolean false sends the message to chat, not the action bar. It
							// is sent only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later runs by 0.003 each time.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Sets this player's score in the objective to 0, first creating
								// it as a dummy integer objective if it is missing. The next run
								// then needs the materials again before its deadline at 70.
								Entity _ent = entity;
								Scoreboard _scoreboard = _ent.level().getScoreboard();
								Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_objective == null)
									_objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
							}
							if (entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// On success, the stacks kept aside in slots 10–17 are used up
								// rather than returned.
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept materials are returned to the player
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem && _playerGuItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem2 && _playerGuItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu4) ? _guiMenu4.getSlots().get(10).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem2 && _playerGuItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem3 && _playerGuItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu3) ? _guiMenu3.getSlots().get(11).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem3 && _playerGuItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem4 && _playerGuItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu2) ? _guiMenu2.getSlots().get(12).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem4 && _playerGuItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem5 && _playerGuItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu1) ? _guiMenu1.getSlots().get(13).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem5 && _playerGuItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem6 && _playerGuItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu0) ? _guiMenu0.getSlots().get(14).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem6 && _playerGuItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem7 && _playerGuItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(15).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem7 && _playerGuItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem8 && _playerGuItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(16).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _entity && _entity instanceof Player _player) {
								ItemStack _setstack = (_entity instanceof Player _playerGuItem8 && _playerGuItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((_entity instanceof Player _playerGuItem9 && _playerGuItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(17).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10–17 are cleared only after all eight gives, so each kept
							// stack is handed out once and not left behind as well.
							if (entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Worked example: zhuanshu 3 gives 30 generic damage. holderOrThrow
							// throws if the generic damage type cannot be resolved in this world.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set outright, not reduced: with zuida_hunpo 100 and
								// zhuanshu 3, hunpo becomes 70 whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Clears the flag to 0, as the success branch does, creating the
								// objective first if it is missing.
								Entity _ent = entity;
								Scoreboard _scoreboard = _ent.level().getScoreboard();
								Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_objective == null)
									_objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
							}
						}
					}
				}
				// materials must be added while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1) {
					// Both bounds are inclusive, so progress 50 and 70 both count. Each slot must
					// hold the named item at an exact count: slot 3 GUCAIYUANSHI ×64, slot 4
					// XINZANG ×1, slot 5 GUCAIKONGQIAO ×1, slot 6 GUCAIXIANXUE ×64, slot 7
					// GUCAIYUANSHI ×64. A stack of 63 in slot 3 fails the check, and so does any
					// menu that is not a MenuAccessor, because then every slot reads as empty.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((((entity instanceof Player _playerGuItem && _playerGuItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem2 && _playerGuItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 3) == 64)
									&& (((entity instanceof Player _playerGuItem2 && _playerGuItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem3 && _playerGuItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.XINZANG.get())
									&& (getAmountInGUISlot(entity, 4) == 1)
									&& (((entity instanceof Player _playerGuItem3 && _playerGuItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem4 && _playerGuItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIKONGQIAO.get())
									&& (getAmountInGUISlot(entity, 5) == 1)
									&& (((entity instanceof Player _playerGuItem4 && _playerGuItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem5 && _playerGuItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
									&& (getAmountInGUISlot(entity, 6) == 64)
									&& (((entity instanceof Player _playerGuItem5 && _playerGuItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem6 && _playerGuItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 7) == 64)))))))) {
						{
							// Sets the flag to 1. The completion check at 100 and the deadline
							// check at 70 both read this, and the deadline check runs later in
							// this same call.
							Entity _ent = entity;
							Scoreboard _scoreboard = _ent.level().getScoreboard();
							Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_objective == null)
								_objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(1);
						}
						// enchanted materials are kept aside so they can be returned on failure
						if (((((entity instanceof Player _playerGuItem && _playerGuItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem2 && _playerGuItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _playerGuItem2 && _playerGuItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem3 && _playerGuItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
							// The stack is copied before slot 3 is cleared below, and its count is
							// set to the slot's count. The kept copy replaces whatever slot 13
							// held before.
							ItemStack _setstack = (entity instanceof Player _playerGuItem3 && _playerGuItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem4 && _playerGuItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _playerGuItem3 && _playerGuItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem4 && _playerGuItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _playerGuItem4 && _playerGuItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem5 && _playerGuItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
							// Slot 4 is kept into slot 14, following the pattern input slot n to
							// kept slot n + 10.
							ItemStack _setstack = (entity instanceof Player _playerGuItem5 && _playerGuItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem6 && _playerGuItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _playerGuItem5 && _playerGuItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem6 && _playerGuItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _playerGuItem6 && _playerGuItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem7 && _playerGuItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
							// Slot 5 is kept into slot 15.
							ItemStack _setstack = (entity instanceof Player _playerGuItem7 && _playerGuItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem8 && _playerGuItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _playerGuItem7 && _playerGuItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem8 && _playerGuItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _playerGuItem8 && _playerGuItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem9 && _playerGuItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
							// Slot 6 is kept into slot 16.
							ItemStack _setstack = (entity instanceof Player _playerGuItem9 && _playerGuItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem10 && _playerGuItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (((((entity instanceof Player _playerGuItem9 && _playerGuItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem10 && _playerGuItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| (((entity instanceof Player _playerGuItem10 && _playerGuItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem11 && _playerGuItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))
								&& entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)) {
							// Slot 7 is kept into slot 17.
							ItemStack _setstack = (entity instanceof Player _playerGuItem11 && _playerGuItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((entity instanceof Player _playerGuItem12 && _playerGuItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiMenu) ? _guiMenu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							// All five input slots are emptied whether or not their stacks were
							// kept, so stacks without either enchantment are used up at this
							// point. This runs after the five copies above, which need the slot
							// contents.
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Because the material check runs earlier in the same call, adding the materials
				// on the call where progress reaches 70 still sets the flag in time, and this
				// penalty is skipped.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The penalty matches the failure branch above: zhuanshu × 10 damage, and
					// hunpo is set to zuida_hunpo minus that amount. The stacks kept in slots
					// 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// Worked example: zuida_hunpo 80 and zhuanshu 2 give 20 damage above, and
						// hunpo is then set to 60.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each kept slot is copied, given, and then emptied. An empty slot gives
						// an empty copy.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clears the flag to 0 so a stale 1 cannot carry into the next run,
						// creating the objective first if it is missing.
						Entity _ent = entity;
						Scoreboard _scoreboard = _ent.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_objective == null)
							_objective = _scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).set(0);
					}
					{
						// Ends the run. With LianGu false, later calls skip everything, including
						// the effect and the lg_ke counter.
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
	 * Returns 0 when the objective does not exist. Otherwise it uses getOrCreatePlayerScore, so
	 * reading a player with no score returns a fresh entry's value instead of failing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns 0 when the entity is not a player or the open menu is not a MenuAccessor. get(sltid)
	 * indexes the menu's slot list directly, so an index beyond its size throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
