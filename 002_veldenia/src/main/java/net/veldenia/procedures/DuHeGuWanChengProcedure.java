/*
 * Drives one timed crafting process for a player, advanced by one step on each call while the
 * player's LianGu flag is set and GuFang equals 110. Each call refreshes a short hidden effect and
 * bumps the lg_ke counter, which in turn raises the LianGuJinDu progress value. While progress is
 * between 50 and 70, an exact set of stacks in menu slots 3 to 7 can be accepted once; acceptance
 * is recorded as a score of 1 on a scoreboard objective, and enchanted stacks are copied into
 * slots 13 to 17. If progress reaches 70 without that score, the process fails; at 100 with it, a
 * weighted roll decides success or failure. Both outcomes reset the player variables and the score
 * to 0.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members; the two private helpers read the scoreboard and the open menu for
 * execute.
 */
public class DuHeGuWanChengProcedure {
	/**
	 * Expects to be called repeatedly, once per step, with the player whose variables and open
	 * menu it reads; a null entity makes it do nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When LianGu is false nothing runs, so clearing it at either outcome stops all further
		// steps.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is added again on every call, so it stays active only
			// while calls keep arriving; both false flags make it non-ambient and hide its
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows by one on every step, even while GuFang is not 110, and only the
				// block below resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All the progress, material and outcome logic below runs only for GuFang 110.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 110) {
				// lg_ke is divided by 20 and compared with 1.5, so progress rises once every 30
				// steps if lg_ke holds a floating value (30 / 20 = 1.5), or every 40 steps if it
				// holds an integer, since 39 / 20 would then be 1.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The test is for equality, so it fires at exactly 100; progress, GuFang and
				// LianGu are cleared before the roll, so the later checks in this call see
				// progress 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Without the score of 1, reaching 100 only resets the variables: there is no
					// roll, no item and no damage.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv; for example 100 and 5 give 0.7 + 0.1 +
						// 0.05 = 0.85. Values that push the sum to 1 or more make the roll always
						// succeed.
						if (Math.random() < (0.7d + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001d
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01d)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								// A fresh single stack is built here, so the product never merges
								// with anything already in slot 9.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DU_HE_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_mtso.getSlots().get(9).getItem().isEmpty())
									_mtso.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change to the client view of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the server side, so a client-side
							// call does not show it twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 3, which adds 0.003 to
								// later success chances.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resets the score to 0, creating the objective with dummy
								// criteria if it is missing, so the next run has to accept
								// materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _sn = "\u4E2D\u9014\u52A0\u6750\u6599";
								Objective _so = _sc.getObjective(_sn);
								if (_so == null)
									_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10 to 17 are cleared without
							// being returned, so they are used up.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								_mtso.getSlots().get(10).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(11).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(12).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(13).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(14).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(15).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(16).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(17).set(ItemStack.EMPTY);
								;
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, hand back whatever was kept in slots 10 to 17
							if (entity instanceof Player _player) {
								// The stack is copied before slots 10 to 17 are cleared below, so
								// the player keeps the items; the count comes from
								// getAmountInGUISlot, which returns 0 when the menu is not the
								// expected one.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(10).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(11).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(12).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(13).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(14).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(15).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(16).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(17).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing happens only after all eight copies are handed out, so no
							// slot is emptied before it is read.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								_mtso.getSlots().get(10).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(11).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(12).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(13).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(14).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(15).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(16).set(ItemStack.EMPTY);
								;
								_mtso.getSlots().get(17).set(ItemStack.EMPTY);
								;
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage equals zhuanshu times 10; with zhuanshu 2 the player
							// takes 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value: with zuida_hunpo 100 and zhuanshu 2 it becomes
								// 80, whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resets the score to 0, as on success.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								String _sn = "\u4E2D\u9014\u52A0\u6750\u6599";
								Objective _so = _sc.getObjective(_sn);
								if (_so == null)
									_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between progress 50 and 70 the extra materials in slots 3 to 7 may be added once
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// Counts must match exactly: slot 3 holds 50, slot 4 holds 1, slot 5 holds 1,
					// slot 6 holds 20 of the block item, and slot 7 holds 50, so 51 in slot 3
					// fails. When the open menu is not the expected one, every slot reads as
					// empty, and the check fails.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
							&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
									? _mmtso.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50)
									&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
											? _mmtso.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get()
											&& getAmountInGUISlot(entity, 4) == 1)
									&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
											? _mmtso.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()
											&& getAmountInGUISlot(entity, 5) == 1)
									&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
											? _mmtso.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.CHOU_YING_CAO.get().asItem()
											&& getAmountInGUISlot(entity, 6) == 20)
									&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
											? _mmtso.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
											&& getAmountInGUISlot(entity, 7) == 50)))) {
						{
							// Setting the score to 1 closes this window, since the enclosing check
							// needs a value other than 1, and it lets the step at 70 pass instead
							// of failing.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _sn = "\u4E2D\u9014\u52A0\u6750\u6599";
							Objective _so = _sc.getObjective(_sn);
							if (_so == null)
								_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are kept aside in slots 13 to 17 instead of being consumed
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
								? _mmtso.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess()
														.lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// A stack carrying either enchantment, at any level other than 0, is
							// copied with its full count into slot 13 and replaces whatever was
							// there. Both enchantment lookups throw if the key is absent from the
							// registry.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_mtso.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
								? _mmtso.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess()
														.lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// Same rule as for slot 3, mapping slot 4 to slot 14.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_mtso.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
								? _mmtso.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess()
														.lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// Same rule, mapping slot 5 to slot 15.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_mtso.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
								? _mmtso.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess()
														.lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// Same rule, mapping slot 6 to slot 16.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_mtso.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
								? _mmtso.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
												.getEnchantmentLevel(world.registryAccess()
														.lookupOrThrow(Registries.ENCHANTMENT)
														.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// Same rule, mapping slot 7 to slot 17.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmtso
										? _mmtso.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_mtso.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// All five input slots are emptied whether or not a copy was kept, so
						// unenchanted materials are consumed here.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtso) {
							_mtso.getSlots().get(3).set(ItemStack.EMPTY);
							;
							_mtso.getSlots().get(4).set(ItemStack.EMPTY);
							;
							_mtso.getSlots().get(5).set(ItemStack.EMPTY);
							;
							_mtso.getSlots().get(6).set(ItemStack.EMPTY);
							;
							_mtso.getSlots().get(7).set(ItemStack.EMPTY);
							;
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This check runs after the material window in the same call, so materials
				// accepted at exactly 70 set the score in time to avoid failure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// Progress rises by at most one per step and passes through 70, so a run that
					// has no score of 1 at that point always fails here.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
						// This failure uses the same damage and hunpo rule as a failed roll at
						// 100, and likewise the stacks kept in slots 10 to 17 go back to the
						// player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Each stack is copied with its full count before its slot is cleared, and
						// the menu is broadcast once after all eight slots.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// Resets the score to 0, matching both outcomes at 100.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							String _sn = "\u4E2D\u9014\u52A0\u6750\u6599";
							Objective _so = _sc.getObjective(_sn);
							if (_so == null)
								_so = _sc.addObjective(_sn, ObjectiveCriteria.DUMMY, Component.literal(_sn), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clears the same three fields as the outcome at 100; with LianGu
							// false, later calls stop at the first check.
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
	}

	/**
	 * Reads the holder's score by scoreboard name; a missing objective counts as 0, so the checks
	 * against 1 treat it like a cleared score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// Reading through getOrCreatePlayerScore can add an entry for the holder when the
			// objective exists but the holder has no score yet.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Gives the stack size in a slot of the open menu, or 0 for a non-player or any other menu
	 * type; an empty slot counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Also covers a null stack, so callers can pass the result straight to setCount.
		return 0;
	}
}
